/*
 * Joins the prefix, the fragment's string form and the suffix; a null fragment appears as "null".
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class StringFragmentJoiner {
  public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
    return prefix + fragment + suffix;
  }
}
