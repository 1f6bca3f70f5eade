/*
 * Supplies a freshly created converter on each get(), chosen by kind. The three static instances
 * cover kinds 0, 1 and 2: kind 2 gives a new FloatToDecimal, kind 1 a new DoubleToDecimal, and
 * anything else the value of Utf8Old.a().
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import com.fasterxml.jackson.core.io.schubfach.DoubleToDecimal;
import com.fasterxml.jackson.core.io.schubfach.FloatToDecimal;

import java.util.function.Supplier;

public final class ConverterSupplier implements Supplier {
    public static final ConverterSupplier utf8Supplier;
    public static final ConverterSupplier doubleSupplier;
    public static final ConverterSupplier floatSupplier;

    public final int kind;

    static {
        utf8Supplier = new ConverterSupplier(0);
        doubleSupplier = new ConverterSupplier(1);
        floatSupplier = new ConverterSupplier(2);
    }

    public ConverterSupplier(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 2: {
                return new FloatToDecimal();
            }
            case 1: {
                return new DoubleToDecimal();
            }
            // Covers kind 0 and any value other than 1 or 2.
            default: {
                return Utf8Old.a();
            }
        }
    }
}
