/*
 * Joins two strings; a null argument appears as the text null.
 */
package unnamed;

public final class StringConcat{

    public static String concat(String a, String b){
        return a + b;
    }
}
