/*
 * Unchecked RuntimeException that carries only a message, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class RuntimeFailure extends RuntimeException {
    public RuntimeFailure(@Nullable String s) {
        super(s);
    }
}
