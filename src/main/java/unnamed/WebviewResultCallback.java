/*
 * Reads a string result from a WebView callback. If it contains the first string-table marker, it
 * records registration success as 1. If it contains only the second marker, it records failure as
 * -1. Either match stops the fragment's polling, and a string with neither marker leaves all state
 * unchanged.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.velbefen.qr.biz.pbqr_modules.landing.CommonWebviewFragment;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import stringres.StringTable;

public class WebviewResultCallback implements ValueCallback {
    public final CommonWebviewFragment fragment;

    public WebviewResultCallback(final CommonWebviewFragment fragment) { this.fragment = fragment; }

    @Override
    public void onReceiveValue(final Object value) {
        final String valueString = (String) value;
        // The success marker is checked first, so a string that contains both markers counts as
        // success.
        if (valueString.contains(StringTable.get(4547))) {
            GlobalSingleton.getInstance().setIsRegistrationSuccess((byte) 1);
            this.fragment.isPolling = false;
        } else if (valueString.contains(StringTable.get(4548))) {
            GlobalSingleton.getInstance().setIsRegistrationSuccess((byte) -1);
            this.fragment.isPolling = false;
        }
    }
}
