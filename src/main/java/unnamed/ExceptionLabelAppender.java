/*
 * Appends the RecyclerView's exceptionLabel() to the caller's builder, which is changed in place,
 * and returns the builder's full text.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ExceptionLabelAppender
{

	public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder stringBuilder)
	{
		stringBuilder.append(recyclerView.exceptionLabel());
		return stringBuilder.toString();
	}

}
