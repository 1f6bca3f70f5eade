/*
 * Holds three JSON names prepared once as Lottie JsonReader options, so a reader's selectName can
 * answer with their index, 0 to 2.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import stringres.StringTable;

public class JsonKeyOptionsHolder {

    public static final JsonReader.Options jsonNameOptions = JsonReader.Options.of(StringTable.get(936), StringTable.get(937), StringTable.get(938));
}
