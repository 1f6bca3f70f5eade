/*
 * Biometric prompt callback for the quick-login activation fragment. On an error it picks a
 * message by error code, posts it as a banner on the activity's root layout and cancels the
 * prompt. On success it shows progress and queues a secure request whose response goes to the
 * fragment's inner listener. Both paths work through the host activity, cast to BaseActivity.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.quick_login.QuickLoginActivationResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.navigation.settings.quick_login.QuickLoginActivationFragment;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringTable;

// Quick-login activation in the drawer's settings: errors show as BiometricAuthCallback shows them; a passed prompt
// sends the activation request, built as SettingsMainFragment builds its quick-login request, on the UI thread.
public class QuickLoginActivationCallback extends BiometricPrompt.AuthenticationCallback {
    public final QuickLoginActivationFragment fragment;

    public QuickLoginActivationCallback(QuickLoginActivationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAuthenticationError(int errorCode, @NonNull final CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        // The host is cast once before the message is chosen; the cast requires a BaseActivity.
        final BaseActivity activity = (BaseActivity) fragment.getAppCompatActivity();
        final String message;
        // Three codes get their own text: no hardware, nothing enrolled and lockout. Every other
        // code shows the prompt's errString as it is.
        if (errorCode == BiometricPrompt.ERROR_HW_NOT_PRESENT) {
            message = StringUtils.transformMessageWithNextLine(activity.getString(R.string.biometric_auth_not_supported));
        } else if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
            // The text comes from the activity's error-message lookup, with a key from the string
            // table and an empty argument array. It then gets the same line transform as the
            // no-hardware text.
            message = StringUtils.transformMessageWithNextLine(activity.getErrorMsg(stringres.StringTable.get(8395), new String[0]));
        } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
            // The lockout text is used as it is, without the line transform.
            message = activity.getString(R.string.biometric_too_many);
        } else {
            message = errString.toString();
        }
        // message is final, so the posted Runnable can capture it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StatusBannerUtil.displayStatusBanner(activity, (ViewGroup) activity.findViewById(R.id.rootLayout), 0, message, true);
            }
        });
        // The prompt is cancelled after the banner has been posted, in every error case.
        fragment.biometricPrompt.cancelAuthentication();
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        final BaseActivity activity = (BaseActivity) fragment.getAppCompatActivity();
        // All of the success work, including building the JSON, runs inside the posted Runnable.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showProgressDialog(activity);
                // The header gets one entry and the body four: binding device id, binding
                // encrypted id, encrypted company id and a status. All keys and the fixed values
                // come from the string table.
                JSONObject headerObj = new JSONObject();
                JSONObject bodyObj = new JSONObject();
                // A JSONException only prints its stack trace. The request is still queued with
                // whatever entries were put before the failure.
                try {
                    headerObj.put(StringTable.lookup(2982), StringTable.lookup(2986));
                    bodyObj.put(StringTable.lookup(2981), activity.getBindingDeviceId());
                    bodyObj.put(StringTable.lookup(2980), activity.getBindingEncryptedId());
                    bodyObj.put(StringTable.lookup(2979), activity.getEncryptedCompanyId());
                    // The status a checked switch sends in SettingsMainFragment.
                    bodyObj.put(StringTable.lookup(2978), StringTable.lookup(2984));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The request goes to the ApiManager obtained for this activity, with default
                // CommonApiParameters. fragment.new creates the inner response listener tied to
                // this fragment instance.
                ApiManager.getInstance(activity).addToRequestQue(new MobileSecureRequest<>(QuickLoginActivationResponse.class,
                        fragment.new QuickLoginActivationResponseListener(activity), new CommonApiParameters(), headerObj, bodyObj));
            }
        });
    }
}
