/*
 * Creates a new StringBuilder that already holds the given character.
 */
package unnamed;

public final class StringBuilderFactory3 {
  public static StringBuilder createBuilder(char c) {
    return new StringBuilder().append(c);
  }
}
