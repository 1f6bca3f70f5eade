/*
 * Four JSON field names from the string table, matched by position 0 to 3. The field is not final.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import stringres.StringTable;

public class PropertyNameOptions {
    public static JsonReader.Options options = JsonReader.Options.of(StringTable.get(10092), StringTable.get(10093), StringTable.get(10094), StringTable.get(10095));
}
