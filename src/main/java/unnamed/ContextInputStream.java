/*
 * Hands LazyInputStream a stream the caller already opened; get ignores its context argument and
 * returns that same stream on every call.
 */
package unnamed;

import android.content.Context;

import com.huawei.agconnect.config.LazyInputStream;

import java.io.InputStream;

public final class ContextInputStream extends LazyInputStream {
  public final InputStream stream;

  @Override
  public InputStream get(Context context) {
    return stream;
  }

  public ContextInputStream(Context context, InputStream stream) {
    super(context);
    this.stream = stream;
  }
}
