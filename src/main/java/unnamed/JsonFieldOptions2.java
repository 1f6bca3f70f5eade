/*
 * Holds a prebuilt set of six JSON field names, taken from the string pool, for matching keys with
 * a Lottie JsonReader.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import strings.StringPool;

public class JsonFieldOptions2 {
  public static final JsonReader.Options options = JsonReader.Options.of(StringPool.get(11344),
      StringPool.get(11345), StringPool.get(11346),
      StringPool.get(11347),
      StringPool.get(11348),
      StringPool.get(11349));
}
