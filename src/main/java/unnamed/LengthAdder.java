/*
 * Adds a string's length to a count, with null counting as "null": addLength("ab", 3) is 5, and
 * addLength(null, 3) is 7.
 */
package unnamed;

public final class LengthAdder
{

	public static int addLength(String str, int length)
	{
		return String.valueOf(str).length() + length;
	}

}
