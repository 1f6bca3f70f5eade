/*
 * Two JSON name sets from the string table, matched by position. primaryOptions has nine names (0
 * to 8), and secondaryOptions has two (0 and 1).
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import stringres.StringTable;

public class TokenOptions {
    public static final JsonReader.Options primaryOptions = JsonReader.Options.of(StringTable.get(10939), StringTable.get(10940), StringTable.get(10941), StringTable.get(10942), StringTable.get(10943), StringTable.get(10944), StringTable.get(10945), StringTable.get(10946), StringTable.get(10947));
    public static final JsonReader.Options secondaryOptions = JsonReader.Options.of(StringTable.get(10948), StringTable.get(10949));
}
