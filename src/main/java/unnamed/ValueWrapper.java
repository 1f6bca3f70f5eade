/*
 * Immutable holder of one non-null value. Its toString writes a string-table prefix, the value's
 * own text and a closing bracket.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

import stringres.StringTable;

public final class ValueWrapper {
    @JvmField
    @NotNull
    public final Object value;

    public ValueWrapper(@NotNull Object value) {
        super();
        this.value = value;
    }

    @Override
    @NotNull
    public String toString() {
        return StringBuilderFactory2.newBuilder(StringTable.get(1751))
                    .append(this.value)
                    .append(']').toString();
    }
}
