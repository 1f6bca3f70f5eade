/*
 * Holds one shared JsonReader.Options, built once from five StringTable field names, so a reader
 * can match JSON keys by index instead of comparing strings.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import stringres.StringTable;

public class JsonFieldOptions
{
    public static final JsonReader.Options options = JsonReader.Options.of(
        StringTable.get(5985), StringTable.get(5986), StringTable.get(5987), StringTable.get(5988),
        StringTable.get(5989));
}
