/*
 * Multiplies, divides with truncation toward zero, then adds. For example, (7, 3, 2, 1) gives 21 /
 * 2 = 10, plus 1, which is 11.
 */
package unnamed;

public final class IntMath {
    public static int mulDivAdd(int value, int multiplier, int divisor, int offset) {
        return ((multiplier * value) / divisor) + offset;
    }
}
