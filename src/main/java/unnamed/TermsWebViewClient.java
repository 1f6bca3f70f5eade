/*
 * The host activity is cast to BaseActivity on every finished page, so any other host makes the
 * cast throw ClassCastException.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.login.TermsFragment;

// Closes the progress dialog that TermsFragment shows while the page loads.
public class TermsWebViewClient extends WebViewClient {
    public final TermsFragment fragment;

    public TermsWebViewClient(TermsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The WebViewClient default runs first, and the dismissal then runs each time a page
        // finishes loading.
        super.onPageFinished(view, url);
        ((BaseActivity) fragment.getAppCompatActivity()).dismissProgressDialog();
    }
}
