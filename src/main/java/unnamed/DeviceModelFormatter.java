/*
 * Joins manufacturer, separator and model by plain concatenation; a null part becomes the text
 * null.
 */
package unnamed;

public final class DeviceModelFormatter {
    public static String format(String manufacturer, String separator, String model) {
        return manufacturer + separator + model;
    }
}
