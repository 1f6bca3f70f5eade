/*
 * Compiles one shared regular expression, once, when the class loads, from three table strings
 * joined in order.
 */
package unnamed;

import kotlin.jvm.JvmField;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

import stringres.StringTable;

public final class RegexHolder {
    @JvmField
    @NotNull
    public static final Regex PATTERN;
    
    static {
        String regexString = StringConcatTriple.concat(
            StringTable.get(3642),
            StringTable.get(3643),
            StringTable.get(3644)
        );
        // If the joined pattern fails to compile, the error surfaces when the class first
        // initialises.
        PATTERN = new Regex(regexString);
    }
}
