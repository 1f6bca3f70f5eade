/*
 * Double constants: ln 2, SQRT_EPSILON = sqrt(2^-52) = 2^-26, P = 2^-13, and their reciprocals
 * 2^26 and 2^13.
 */
package unnamed;

import kotlin.jvm.JvmField;

public final class MathConstants {
    @JvmField
    public static final double LN_2 = Math.log(2.0d);
    @JvmField
    public static final double SQRT_EPSILON = Math.sqrt(Math.ulp(1.0d));
    /**
     * Static fields initialize in source order, so SQRT_EPSILON must stay above P and the
     * reciprocals.
     */
    @JvmField
    public static final double P = Math.sqrt(MathConstants.SQRT_EPSILON);
    @JvmField
    public static final double INV_SQRT_EPSILON = 1.0d / MathConstants.SQRT_EPSILON;
    @JvmField
    public static final double INV_P = (1.0d / MathConstants.P);
}
