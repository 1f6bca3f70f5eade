/*
 * A pair of ints, a bit mask and a value, exposed through two getters.
 */
package unnamed;

public interface MaskValue {
  int getMask();
  int getValue();
}
