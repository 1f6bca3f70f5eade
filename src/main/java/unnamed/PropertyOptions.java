/*
 * Three JSON field names from the string table, matched by position 0 to 2.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import stringres.StringTable;

public class PropertyOptions {
    public static final JsonReader.Options options = JsonReader.Options.of(StringTable.get(9789), StringTable.get(9790), StringTable.get(9791));
}
