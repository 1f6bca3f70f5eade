/*
 * Reads an int from a system property named by the pool, defaulting to 16 and accepted between 1
 * and Integer.MAX_VALUE.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

import strings.StringPool;

public final class SystemPropertyConfig {
  public static final int bufferSize = SystemPropsKt.systemProp(StringPool.get(10715), 16, 1, Integer.MAX_VALUE);
}
