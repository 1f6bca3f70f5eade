/*
 * Immutable holder for one value that may be null; JvmField exposes the field directly to Kotlin
 * callers.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class NullableValue
{
    @JvmField
    @Nullable
    public final Object value;

    public NullableValue(@Nullable Object obj)
    {
        this.value = obj;
    }
}
