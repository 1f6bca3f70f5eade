/*
 * Adds four strings to a set; duplicates and strings already present are kept only once.
 */
package unnamed;

import java.util.HashSet;

public final class StringSetHelper {
  public static void addStrings(HashSet<String> set, String first, String second, String third, String fourth) {
    set.add(first);
    set.add(second);
    set.add(third);
    set.add(fourth);
  }
}
