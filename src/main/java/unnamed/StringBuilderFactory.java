/*
 * Creates StringBuilders, either seeded with text or joining a prefix, a number and a suffix.
 */
package unnamed;

public final class StringBuilderFactory {
  public static StringBuilder create(String start) {
    return new StringBuilder(start);
  }

  /**
   * For example, ("n=", 7, ";") gives "n=7;".
   */
  public static StringBuilder joinWithNumber(String prefix, int amount, String suffix) {
    return new StringBuilder().append(prefix).append(amount).append(suffix);
  }
}
