/*
 * Loads a Lottie composition synchronously for a name and cache key, from app assets when kind is
 * 0 and through the fetcher path for any other kind.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.LottieCompositionCache;

import java.util.concurrent.Callable;

public final class LottieFetchCallable implements Callable {
  public final String key;
  public final Context context;
  public final String name;
  public final int kind;

  @Override
  public final Object call() {
    switch (kind) {
      case 0: return LottieCompositionFactory.fromAssetSync(this.context, this.name, this.key);
      default:/* 1*/ {
        // Fetches over the network and caches the composition under the key
        LottieResult<LottieComposition> result = L.networkFetcher(this.context).fetchSync(this.name, this.key);
        // Only a result with a value and a non-null key is cached, and failed results are returned
        // uncached.
        if (this.key != null && result.getValue() != null) {
          LottieCompositionCache.getInstance().put(this.key, result.getValue());
        }
        return result;
      }
    }
  }

  /**
   * The key may be null, which skips the cache step for fetched results.
   */
  public LottieFetchCallable(Context context, String name, String key, int kind) {
    this.kind = kind;
    this.context = context;
    this.name = name;
    this.key = key;
  }
}
