/*
 * Computes (value - offset) * scale + shift; for example map(5, 2, 3, 1) gives 10.
 */
package unnamed;

public final class ValueMapper {

    public static float map(
        float value, float offset, float scale, float shift
    ) {
        float delta = (value - offset);
        
        return delta * scale + shift;
    }
}
