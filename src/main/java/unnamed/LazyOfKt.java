/*
 * Returns a Lazy that already holds the given value, so reading it never runs an initializer.
 */
package unnamed;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

public class LazyOfKt
{
    @NotNull
	public static final <T> Lazy<T> lazyOf(T value)
	{
        return (new InitializedLazyImpl<T>(value));
	}
}
