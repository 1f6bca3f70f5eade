/*
 * Holds eleven JSON property names prepared once as Lottie JsonReader options. selectName then
 * answers with the matching index, 0 to 10, or -1 for any other name.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import stringres.StringTable;

public class JsonPropertyOptionsHolder {

    public static final JsonReader.Options propertyOptions = JsonReader.Options.of(StringTable.get(879), StringTable.get(880), StringTable.get(881), StringTable.get(882), StringTable.get(883), StringTable.get(884), StringTable.get(885), StringTable.get(886), StringTable.get(887), StringTable.get(888), StringTable.get(889));
}
