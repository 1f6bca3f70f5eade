/*
 * Joins the four values in order; for example, ("a", 1, "b", 2) gives "a12"… more exactly "a1b2".
 */
package unnamed;

public final class ConcatHelper {
    public static String concat(String stringPartOne, int inputParamOne, String stringPartTwo, int inputParamTwo) {
        return stringPartOne + inputParamOne + stringPartTwo + inputParamTwo;
    }
}
