/*
 * Holds five JSON field names from the string table. A reader match returns the name's position, 0
 * to 4.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import stringres.StringTable;

public class KeyOptions {
    public static final JsonReader.Options options = JsonReader.Options.of(StringTable.get(10658), StringTable.get(10659), StringTable.get(10660), StringTable.get(10661), StringTable.get(10662));
}
