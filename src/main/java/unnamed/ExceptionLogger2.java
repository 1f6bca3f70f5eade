/*
 * Appends the exception's message, or the text "null" when it has none, to the builder, then
 * passes the tag and the full builder text to b.b.
 */
package unnamed;

public final class ExceptionLogger2
{

	public static void logException(Exception ex, StringBuilder sb, String tag)
	{
		sb.append(ex.getMessage());
		String sbToString = sb.toString();
		com.huawei.secure.android.common.encrypt.utils.b.b(tag, sbToString);
	}

}
