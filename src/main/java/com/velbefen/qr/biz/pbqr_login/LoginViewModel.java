/*
 * Drives the login screen through three server flows and reports each outcome to one LvmListener.
 * An ID login checks first-time status, then calls an authenticate service; a password login sends
 * credentials through WebSealEncryption and continues with PasswordExchangeBroker; a biometric
 * login fetches the bound devices, prepares a signing key, then signs the stored references and
 * sends a quick-login request. The requestInProgress flag is shared across them: loginId,
 * loginToApp, loginGetDevices and loginBiometric refuse to start while it is set, and the response
 * listeners clear it on most outcomes. Results go into GlobalSingleton, and saveUserProfile
 * persists the device record as JSON.
 */
package com.velbefen.qr.biz.pbqr_login;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.google.gson.Gson;
import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.auth.AuthManager;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.devices.DeviceResponse;
import com.velbefen.qr.biz.api.response.devices.Devices;
import com.velbefen.qr.biz.api.response.first_time_user.FirstTimeUserResponse;
import com.velbefen.qr.biz.api.response.quick_login.QuickLoginResponse;
import com.velbefen.qr.biz.api.response.user_infor_ext.UserInfoExt;
import com.velbefen.qr.biz.api.response.user_infor_ext.UserInfoExtResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.domain.Profile;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.security.PasswordExchangeBroker;
import com.velbefen.qr.biz.security.webseal.WebSealEncryption;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.BiometricUtil;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Locale;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringConcatTriple;

import ynzjr.S;

/**
 * Callers must call setListener and the lazy getters (getCurrUser, getUsername, getCorpUsername)
 * before the login methods, because those methods use listener, currUser, username and
 * corpUsername directly without null checks.
 */
public class LoginViewModel extends AndroidViewModel {

    /**
     * Set by loginGetDevices, loginGetPhrase, loginGetUserInfo, loginId and loginToApp, read by
     * the response listeners, which cast it to BaseActivity for error texts and binding cleanup,
     * and cleared in onCleared.
     */
    public Context activityContext;
    public MutableLiveData<String> username;
    public MutableLiveData<String> corpUsername;
    /**
     * Filled by PhraseResponseListener through postValue, so it can be updated from a background
     * thread.
     */
    public MutableLiveData<Bitmap> phrase;
    /**
     * Holds plain and masked ids and the typed password; getCurrUser creates it on first use and
     * resetUser replaces it.
     */
    public LoggedInUser currUser;
    public LvmListener listener;
    /**
     * Busy flag shared with the nested and top-level listeners: set when a login request starts
     * and cleared when its result or error arrives, so a second request is rejected through
     * handleErrorResponse instead of being sent twice.
     */
    public boolean requestInProgress;
    /**
     * Stored by loginGetDevices and reused unchanged by loginBiometric for the signed text and by
     * quickLogin for the request body.
     */
    public String userRef, companyRef, deviceRef;
    /**
     * masked records whether the latest ID login used masked ids and selects which ids later steps
     * send; keyPairGenerated is set by DevicesResponseListener when a new key pair was made and
     * makes quickLogin add the public key.
     */
    public boolean masked, keyPairGenerated;

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * checks the first time user status of the given ids
     */
    public final void checkFirstTimeUser(String corpId, String userId) {
        // Sets the busy flag itself, which is why loginId does not; the body joins corporate id
        // and user id with the S.a(2927) separator, and a JSONException is only printed while the
        // request is still queued.
        requestInProgress = true;
        JSONObject header = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            header.put(S.a(2924), S.a(2925));
            body.put(S.a(2926), corpId + S.a(2927) + userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply is parsed into FirstTimeUserResponse and routed to FirstTimeUserListener,
        // which decides whether the ID login goes on.
        MobileOpenRequest firstTimeListener = new MobileOpenRequest(FirstTimeUserResponse.class, new FirstTimeUserListener(activityContext), GlobalSingleton.getInstance().getCsrfToken(), new CommonApiParameters(), header, body);
        ApiManager.getInstance(activityContext).addToRequestQue(firstTimeListener);
    }

    /**
     * @param userId user id
     * @param corpId company id
     * @return validation result code
     */
    public int areIdsValid(String userId, String corpId) {
        // Each invalid id adds its own bit, so the result doubles as a bit mask: userId null with
        // corpId "C01" gives 1, both null gives 1 + 2 = 3.
        int validationResults = 0; // 0: ok 1:userId invalid 2: corpId invalid 3: both invalid

        // An id counts as invalid when null or when, after trimming, it equals S.a(2928); the null
        // test comes first so trim is never called on null.
        if (userId == null || userId.trim().equals(S.a(2928))) {
            validationResults += 1;
        }
        if (corpId == null || corpId.trim().equals(S.a(2928))) {
            validationResults += 2;
        }
        return validationResults;
    }

    public void createUserProfile() {
        String userId, corpId;
        // masked is set by the latest loginId call and chooses which pair of ids on currUser
        // becomes the stored device record.
        if (masked) {
            userId = currUser.getMaskedUserId();
            corpId = currUser.getMaskedCompanyId();
        } else {
            userId = currUser.getUserId();
            corpId = currUser.getCompanyId();
        }

        /* update user devices object */
        Devices user = new Devices();
        user.setUserId(userId);
        user.setCompanyId(corpId);

        /* output masked user and corpId */
        StringBuffer userBuf = new StringBuffer(user.getUserId());
        StringBuffer corpBuf = new StringBuffer(user.getCompanyId());

        // Keeps the first two and last two characters and puts length - 3 asterisks between them.
        // For example, "abcdefgh" becomes "ab*****gh". Ids shorter than four characters are left as they are.
        if (userBuf.length() >= 4) {
            userBuf.replace(2, userBuf.length() - 2, new String(new char[userBuf.length() - 3]).replace('\0', '*'));
        }

        if (corpBuf.length() >= 4) {
            corpBuf.replace(2, corpBuf.length() - 2, new String(new char[corpBuf.length() - 3]).replace('\0', '*'));
        }

        // The ids set above stay on the record next to their masked forms; saveUserProfile later
        // serializes this same object from GlobalSingleton.
        user.setMaskedUserId(userBuf.toString());
        user.setMaskedCompanyId(corpBuf.toString());

        /* save to GlobalSingleton */
        GlobalSingleton.getInstance().setDevices(user);
    }

    /** Observable ViewModel  variables **/

    public MutableLiveData<String> getCorpUsername() {
        // The LiveData fields are created lazily here; resetUser, updateLoggedInUser and
        // loginId(Context) write to the fields directly, so these getters must have run first.
        if (corpUsername == null) {
            corpUsername = new MutableLiveData<>();
        }
        return corpUsername;
    }

    public LoggedInUser getCurrUser() {
        if (currUser == null) {
            currUser = new LoggedInUser();
        }
        return currUser;
    }

    public MutableLiveData<Bitmap> getPhrase() {
        if (phrase == null) {
            phrase = new MutableLiveData<>();
        }
        return phrase;
    }

    public MutableLiveData<String> getUsername() {
        if (username == null) {
            username = new MutableLiveData<>();
        }
        return username;
    }

    /**
     * @param password - 6 characters at least
     * @return - successfulResult | errorMessageCode
     */
    public int isPasswordValid(String password) {
        int validationResults = 0; // 0: ok 1:password invalid 2: password shorter than 6 characters

        // password must not be null, since trim runs before any check; code 1 takes precedence
        // because the length test only runs while the result is still 0.
        if (StringUtils.isNullOrEmpty(password.trim())) {
            validationResults = 1;
        }

        // Length is measured on the untrimmed text, so "  abcd" (six characters, two leading
        // spaces) returns 0 while "abcde" returns 2.
        if (password.length() < 6 && validationResults == 0) {
            validationResults = 2;
        }
        return validationResults;
    }

    /**
     * @return true if the current user's device is bound
     */
    public boolean isUserLogged() {
        // Reads currUser directly, so getCurrUser must have been called before.
        return currUser.isDeviceBound();
    }

    /**
     * signs the user, device and company references and performs a quick login
     *
     * @param biometricResult - authentication result from user
     */
    public void loginBiometric(BiometricPrompt.AuthenticationResult biometricResult) {
        // Rejects the call while another request runs and leaves the flag untouched, so the
        // running request still owns it.
        if (requestInProgress) {
            listener.handleErrorResponse(S.a(2937));
            return;
        }
        String errMsg = S.a(2938);
        Signature signature;

        // Without a result or CryptoObject there is no signature to use; the error is reported
        // before the flag is set, so nothing needs resetting.
        if (biometricResult == null || biometricResult.getCryptoObject() == null) {
            listener.handleErrorResponse(errMsg);
            return;
        }
        requestInProgress = true;

        signature = biometricResult.getCryptoObject().getSignature();
        // The signed text is the three references saved by loginGetDevices concatenated in user,
        // device, company order; quickLogin sends the same references separately beside the
        // signature.
        String originalText = userRef + deviceRef + companyRef;

        try {
            if (signature != null) {
                signature.update(originalText.getBytes(StandardCharsets.UTF_8));
                // NO_WRAP keeps the Base64 output free of line breaks for the JSON body; on
                // success the busy flag stays set until QuickLoginListener clears it.
                String signedText = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
                quickLogin(signedText);
            } else {
                // Each failure path after the flag was set clears it before reporting.
                requestInProgress = false;
                listener.handleErrorResponse(errMsg);
            }
        } catch (SignatureException ex) {
            requestInProgress = false;
            listener.handleErrorResponse(errMsg);
            ex.printStackTrace();
        }
    }

    /**
     * @param signedText - signed input
     */
    public final void quickLogin(String signedText) {
        JSONObject header = new JSONObject();
        JSONObject body = new JSONObject();
        // If reading the public key fails the exception is printed and myPublicKey stays null; it
        // is only used when keyPairGenerated is true, since only then is it added to the body.
        String myPublicKey = null;
        try {
            myPublicKey = BiometricUtil.getPublicKey(S.a(2929));
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | UnrecoverableEntryException e) {
            e.printStackTrace();
        }
        try {
            header.put(S.a(2930), S.a(2931));

            body.put(S.a(2932), deviceRef);
            body.put(S.a(2933), companyRef);
            body.put(S.a(2934), userRef);
            body.put(S.a(2935), signedText);
            if (keyPairGenerated) {
                body.put(S.a(2936), myPublicKey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply goes to QuickLoginListener, which clears the flag set by loginBiometric.
        MobileOpenRequest loginRequest = new MobileOpenRequest(QuickLoginResponse.class, new QuickLoginListener(activityContext), GlobalSingleton.getInstance().getCsrfToken(), new CommonApiParameters(), header, body);

        ApiManager.getInstance(activityContext).addToRequestQue(loginRequest);
    }

    /**
     * requests the devices bound to the given references
     */
    public void loginGetDevices(Context context, String userRef, String companyRef, String deviceRef) {
        if (requestInProgress) {
            listener.handleErrorResponse(S.a(2939));
            return;
        }
        // The references are kept on the view model so a later loginBiometric can sign them and
        // quickLogin can resend them.
        this.activityContext = context;
        this.userRef = userRef;
        this.companyRef = companyRef;
        this.deviceRef = deviceRef;
        requestInProgress = true;

        JSONObject header = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            header.put(S.a(2940), S.a(2941));
            body.put(S.a(2942), BaseActivity.getBaseActivity().getDeviceServicesType());
            body.put(S.a(2943), this.userRef);
            body.put(S.a(2944), this.companyRef);
            body.put(S.a(2945), this.deviceRef);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply goes to DevicesResponseListener, which stores the device record and prepares
        // the signing key.
        MobileOpenRequest deviceRequest = new MobileOpenRequest(DeviceResponse.class, new DevicesResponseListener(activityContext), GlobalSingleton.getInstance().getCsrfToken(), new CommonApiParameters(), header, body);

        ApiManager.getInstance(activityContext).addToRequestQue(deviceRequest);
    }

    /**
     * loads the phrase image at the given size
     * @param width image width
     * @param height image height
     */
    public void loginGetPhrase(Context context, int width, int height) {
        this.activityContext = context;
        // This request neither checks nor sets requestInProgress; both of its listeners clear the
        // flag when the image or an error arrives.
        PhraseResponseListener phraseListener = new PhraseResponseListener(this);

        // Volley scales the decoded image to fit within width by height keeping its aspect ratio
        // (FIT_CENTER) and decodes it as ARGB_8888; success goes to PhraseResponseListener,
        // failure to PhraseErrorListener.
        ImageRequest imageRequest = new ImageRequest(S.a(2946), phraseListener, width, height, ImageView.ScaleType.FIT_CENTER, Bitmap.Config.ARGB_8888, new PhraseErrorListener(this));

        ApiManager.getInstance(activityContext).addToRequestQue(imageRequest);
    }

    public void loginGetUserInfo(Context context, ViewGroup viewGroup) {
        this.activityContext = context;
        // The broker is given the view group to host its work, and its completion is delivered to
        // a LoginPasswordExchangeHandler holding this view model.
        PasswordExchangeBroker broker = new PasswordExchangeBroker(context, viewGroup);
        broker.setOnFinishPasswordExchangeListener(new LoginPasswordExchangeHandler(this));
        broker.initiatePasswordExchange(true);
    }

    /**
     * @param corpUsername company id
     * @param username user id
     */
    public void loginId(Context context, String username, String corpUsername, boolean isMasked) {
        // Rejects a second ID login while a request runs; checkFirstTimeUser sets the flag once
        // the check is sent.
        if (requestInProgress) {
            listener.handleErrorResponse(S.a(2948));
            return;
        }
        // For a typed-in login the ids are stored on currUser for later steps; for a masked login
        // currUser keeps the ids it already holds and only the passed values reach the first-time
        // check.
        if (!isMasked) {
            currUser.setUserId(username);
            currUser.setCompanyId(corpUsername);
        }

        this.activityContext = context;
        // masked later decides whether FirstTimeUserListener and createUserProfile use masked or
        // plain ids.
        this.masked = isMasked;

        checkFirstTimeUser(corpUsername, username);
    }

    /**
     * @param context activity context
     * @param webSealViewGroup view group hosting the WebSeal login
     * @param password unmasked
     */
    public void loginToApp(Context context, ViewGroup webSealViewGroup, String password, boolean isMasked) {
        if (requestInProgress) {
            listener.handleErrorResponse(S.a(2949));
            return;
        }
        // The password is kept on currUser and read back below for encoding.
        currUser.setPassword(password);
        this.activityContext = context;
        requestInProgress = true;
        // The same masked flag as the ID login chooses the ids, joined as company id, S.a(2950),
        // user id.
        String usrId = isMasked ? currUser.getMaskedUserId() : currUser.getUserId();
        String usrCorpId = isMasked ? currUser.getMaskedCompanyId() : currUser.getCompanyId();
        String fullUsername = StringConcatTriple.concat(usrCorpId, S.a(2950), usrId);
        // Uri.encode percent-escapes characters such as & and = in the password before it is
        // placed in the data string.
        String encodedPass = Uri.encode(currUser.getPassword());
        String data = S.a(2951) + fullUsername + S.a(2952) + encodedPass + S.a(2953);

        // The reply arrives in WebSealLoginListener; the argument given to its constructor is not
        // stored.
        new WebSealEncryption().loginWebSeal(activityContext, fullUsername, data, webSealViewGroup, new WebSealLoginListener(null));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Drops the activity reference so this view model, which can outlive the activity, does
        // not keep it from being garbage collected.
        this.activityContext = null;
    }

    public void resetUser() {
        // Starts a fresh user; username and corpUsername must already exist through their getters,
        // and setValue has to run on the main thread.
        this.currUser = new LoggedInUser();
        this.username.setValue(S.a(2954));
        this.corpUsername.setValue(S.a(2954));
    }

    public void saveUserProfile() {
        // Saves whatever device record GlobalSingleton holds, such as the one createUserProfile
        // builds, serialized to JSON by Gson.
        Devices user = GlobalSingleton.getInstance().getDevices();
        /* write updated user credentials to shared preferences */
        Gson gson = new Gson();
        String jsonCredentials = gson.toJson(user);
        SharedPrefUtil.saveUserCredentials(getApplication(), jsonCredentials);
    }

    public void setListener(LvmListener listener) {
        this.listener = listener;
    }

    public void updateLoggedInUser() {
        // setValue must run on the main thread; loginId(Context) uses postValue instead, which may
        // be called from any thread.
        currUser.updateUser();
        username.setValue(currUser.getUserId());
        corpUsername.setValue(currUser.getCompanyId());
    }

    public void loginId(Context context) {
        if (requestInProgress) {
            listener.handleErrorResponse(S.a(2947));
            return;
        }

        // Masked login with the stored ids: the screen shows the plain ids from currUser, the
        // first-time check gets the masked ones, and masked is forced to true so later steps keep
        // using them.
        this.activityContext = context;
        this.masked = true;
        this.corpUsername.postValue(currUser.getCompanyId());
        this.username.postValue(currUser.getUserId());
        checkFirstTimeUser(currUser.getMaskedCompanyId(), currUser.getMaskedUserId());
    }

    /** Inner Listeners **/

    public class WebSealLoginListener implements ApiListener {
        /**
         * The passed listener is ignored; results go straight to the view model's LvmListener.
         */
        public WebSealLoginListener(IdLoginResponseListener idLoginListener) {
        }

        @Override
        public void onError(VolleyError error) {
            // Clears the busy flag set by loginToApp and passes the Volley message on.
            requestInProgress = false;
            listener.handleErrorResponse(error.getMessage());
        }

        @Override
        public void onResponse(Object response) {
            String respString = (String) response;

            // respContents keeps the S.a(3224) value unless text lies between the S.a(3223) and
            // S.a(3225) markers, taken from 7 characters past the first marker's start up to the
            // second marker's first index; markers at 10 and 30 give substring(17, 30), 13
            // characters, while markers at 10 and 15 fail 17 < 15 and keep the default.
            String respContents = S.a(3224);
            if (respString.contains(S.a(3223)) && respString.contains(S.a(3225))) {
                int startIndex = respString.indexOf(S.a(3223));
                int endIndex = respString.indexOf(S.a(3225));
                if (startIndex + 7 < endIndex) {
                    respContents = respString.substring(startIndex + 7, endIndex);
                }
            }

            // The default means no error text was found; the login is accepted only when the reply
            // is at most 10 characters and contains S.a(3226), otherwise it counts as an
            // authentication failure.
            if (respContents.equals(S.a(3224))) {
                if (respString.contains(S.a(3226)) && respString.length() <= 10) {
                    GlobalSingleton.getInstance().setPostLogin(true);
                    // requestInProgress is left set on this path; the next step is started through
                    // handlePasswordBroker.
                    listener.handlePasswordBroker();
                } else {
                    requestInProgress = false;
                    listener.handleErrorResponse(getApplication().getString(R.string.login_authentication_failed));
                    GlobalSingleton.getInstance().setPostLogin(false);
                }
            } else { // WebSeal Failure
                String errorMsg;
                // The checks run in order and the first match picks the error code; the contents
                // are lower-cased with a fixed Locale.UK so matching does not depend on the device
                // language, and every branch casts activityContext to BaseActivity.
                if (respContents.toLowerCase(Locale.UK).contains(S.a(3227).toLowerCase(Locale.UK))) {
                    errorMsg = ((BaseActivity) activityContext).getErrorMsg(S.a(3228));
                } else if (respContents.toLowerCase(Locale.UK).contains(S.a(3229)) &&
                        respContents.toLowerCase(Locale.UK).contains(S.a(3230))) {
                    errorMsg = ((BaseActivity) activityContext).getErrorMsg(S.a(3231));
                } else if (respContents.toLowerCase(Locale.UK).contains(S.a(3229)) &&
                        !respContents.toLowerCase(Locale.UK).contains(S.a(3232))) {
                    errorMsg = ((BaseActivity) activityContext).getErrorMsg(S.a(3233));
                } else {
                    errorMsg = ((BaseActivity) activityContext).getErrorMsg(S.a(3234));
                }
                requestInProgress = false;
                listener.handleErrorResponse(errorMsg);
            }
        }
    }

    public class UserInfoListener extends AbstractResponseListener {

        public UserInfoListener(Context context) {
            super(context);
        }

        @Override
        public void onError(VolleyError error) {
            // Clears the busy flag, reports the Volley message and marks the session as not logged
            // in.
            super.onError(error);
            requestInProgress = false;
            listener.handleErrorResponse(error.getMessage());
            GlobalSingleton.getInstance().setPostLogin(false);
        }

        @Override
        public void processResponse(Object response) {
            UserInfoExtResponse userInfoResponse = (UserInfoExtResponse) response;

            // Any status other than S.a(2958) counts as success: a new Profile built from the
            // extended user info replaces the one in GlobalSingleton and handlePwLoginResponseCall
            // continues the password flow.
            if (!userInfoResponse.getStatus().equalsIgnoreCase(S.a(2958))) {
                requestInProgress = false;
                UserInfoExt userInfoExt = userInfoResponse.getUserInfoExt();
                Profile mProfile = new Profile();
                mProfile.setUserName(userInfoExt.getUserName());
                mProfile.setLastLogin(userInfoExt.getLastLogin());
                mProfile.setMerchantId(userInfoExt.getMerchantId());
                mProfile.setPacPhoneNo(userInfoExt.getPacPhoneNo());
                mProfile.setOutletName(userInfoExt.getOutletName());
                GlobalSingleton.getInstance().setProfile(mProfile);
                listener.handlePwLoginResponseCall();
            } else {
                // Otherwise the server message, reformatted by transformMessageWithNextLine, is
                // shown and the post-login flag is reset.
                requestInProgress = false;
                listener.handleErrorResponse(StringUtils.transformMessageWithNextLine(userInfoResponse.getMessage()));
                GlobalSingleton.getInstance().setPostLogin(false);
            }
        }
    }

    /** LVM Listener **/

    public interface LvmListener {

        /**
         * Every failure of every flow ends here with a displayable message, which can be null when
         * it comes from a VolleyError.
         */
        void handleErrorResponse(String message);

        /**
         * Receives the phrase image after it was also posted to phrase.
         */
        void handlePlpResponseCall(Bitmap response);

        void handleIdLoginResponseCall();

        void handlePwLoginResponseCall();

        void handleFirstTimeUserDialog(String url);

        /**
         * Receives the signature CryptoObject for a biometric prompt, whose AuthenticationResult
         * loginBiometric takes.
         */
        void handleDevicesResponse(@Nullable BiometricPrompt.CryptoObject cryptoObject);

        void handleBiometricLogin();

        /**
         * Called when the quick-login value of the device record does not match S.a(3202).
         */
        void handleAuthenticationError();

        void handlePasswordBroker();
    }

    public class FirstTimeUserListener extends AbstractResponseListener {

        public FirstTimeUserListener(Context context) {
            super(context);
        }

        @Override
        public void onError(VolleyError error) {
            super.onError(error);
            // Only clears the busy flag; no message is passed to the LvmListener from here.
            requestInProgress = false;
        }

        @Override
        public void processResponse(Object response) {
            FirstTimeUserResponse firstTimeUserResponse = (FirstTimeUserResponse) response;

            // handle first time response
            if (firstTimeUserResponse.getStatus().equalsIgnoreCase(S.a(3219))) {
                if (!firstTimeUserResponse.getFirstTimeUser().isFirstTimeUser()) {
                    if (!firstTimeUserResponse.getFirstTimeUser().isAdminOrManager()) {
                        // The login name is company id, S.a(3220), user id, masked or plain as
                        // chosen by loginId; success reaches IdLoginResponseListener and failure
                        // reaches ServerErrorListener, which clears the busy flag.
                        new AuthManager(activityContext)
                                .callPbAuthenticateService(
                                StringConcatTriple.concat(masked ?
                                        currUser.getMaskedCompanyId() : currUser.getCompanyId(), S.a(3220), masked ? currUser.getMaskedUserId() : currUser.getUserId()), S.a(3221), new IdLoginResponseListener(LoginViewModel.this), new ServerErrorListener(LoginViewModel.this));
                    } else {
                        requestInProgress = false;
                        listener.handleErrorResponse(StringUtils.transformMessageWithNextLine(firstTimeUserResponse.getFirstTimeUser().getFirstTimeMsg()));
                    }
                }
                else {
                    // open first time user url
                    requestInProgress = false;
                    listener.handleFirstTimeUserDialog(firstTimeUserResponse.getFirstTimeUser().getFirstTimeUrl());
                }
            } else {
                requestInProgress = false;
                listener.handleErrorResponse(StringUtils.transformMessageWithNextLine(firstTimeUserResponse.getMessage()));
            }
        }
    }

    /**
     * listener for quick login responses
     */
    public class QuickLoginListener extends AbstractResponseListener {

        public QuickLoginListener(Context context) {
            super(context);
        }

        @Override
        public void onError(VolleyError error) {
            super.onError(error);
            requestInProgress = false;
            listener.handleErrorResponse(error.getMessage());
        }

        @Override
        public void processResponse(Object response) {
            QuickLoginResponse quickLoginResponse = (QuickLoginResponse) response;
            // Cleared first so every outcome, including a null response, leaves the view model
            // ready for another request; a null response gets no callback.
            requestInProgress = false;
            if (quickLoginResponse != null) {
                if (quickLoginResponse.getStatus().equalsIgnoreCase(S.a(3235))) {

                    // save success
                    GlobalSingleton.getInstance().setQuickLogin(true);
                    // Writes into the existing profile in GlobalSingleton, which
                    // DevicesResponseListener creates earlier in the biometric flow, so that step
                    // must come before quick login.
                    GlobalSingleton.getInstance().getProfile().setUserName(quickLoginResponse.getQuickLoginBody().getProfileDetails().getName());
                    GlobalSingleton.getInstance().getProfile().setLastLogin(quickLoginResponse.getQuickLoginBody().getProfileDetails().getLastLogin());
                    GlobalSingleton.getInstance().getProfile().setOutletName(quickLoginResponse.getQuickLoginBody().getProfileDetails().getOutletName());
                    SharedPrefUtil.setBooleanPreference(LoginViewModel.this.getApplication(), S.a(3236), true);

                    GlobalSingleton.getInstance().setPostLogin(true);
                    listener.handleBiometricLogin();
                } else {
                    GlobalSingleton.getInstance().setPostLogin(false);
                    if (quickLoginResponse.getQuickLoginBody() != null) {
                        // A signature validation error also sets the S.a(3239) preference before
                        // showing the mapped error text; other failures show the server message,
                        // with a different debug log for a present or missing body.
                        if (quickLoginResponse.getQuickLoginBody().isSigValError()) {
                            LogUtil.d(S.a(3237), S.a(3238));
                            SharedPrefUtil.setBooleanPreference(LoginViewModel.this.getApplication(), S.a(3239), true);
                            listener.handleErrorResponse(((BaseActivity)activityContext).getErrorMsg(S.a(3240)));
                        } else {
                            LogUtil.d(S.a(3237), S.a(3241));
                            listener.handleErrorResponse(quickLoginResponse.getMessage());
                        }
                    } else {
                        LogUtil.d(S.a(3237), S.a(3242));
                        listener.handleErrorResponse(quickLoginResponse.getMessage());
                    }
                }
            }
        }
    }

    public class DevicesResponseListener extends AbstractResponseListener {

        public DevicesResponseListener(Context context) {
            super(context);
        }

        @Override
        public void onError(VolleyError error) {
            // Clears the busy flag set by loginGetDevices before reporting.
            requestInProgress = false;
            listener.handleErrorResponse(error.getMessage());
            super.onError(error);
        }

        @Override
        public void processResponse(Object response) {
            DeviceResponse deviceResponse = (DeviceResponse) response;
            String alias = S.a(3200);
            // Cleared for every parsed response; a null response produces no callback.
            requestInProgress = false;
            if (deviceResponse != null) {
                if (deviceResponse.getStatus().equalsIgnoreCase(S.a(3201))) {
                    // save success
                    GlobalSingleton.getInstance().setDevices(deviceResponse.getDevices());
                    // A fresh profile holding only the user id as name replaces the previous one;
                    // QuickLoginListener fills in the rest later.
                    Profile profile = new Profile();
                    profile.setUserName(deviceResponse.getDevices().getUserId());
                    GlobalSingleton.getInstance().setProfile(profile);
                    if (deviceResponse.getDevices().getQuickLogin().equalsIgnoreCase(S.a(3202))) {

                        try {
                            // A key pair is generated when none exists under the alias or the
                            // S.a(3203) preference is false; a key present with the preference
                            // unset gives true, so a new pair is made and quickLogin sends its
                            // public key.
                            keyPairGenerated = !BiometricUtil.isKeyPairGenerated(alias) ||
                                    !SharedPrefUtil.getBooleanPreference(activityContext, S.a(3203), false);
                            if (keyPairGenerated) {
                                LogUtil.d(S.a(3204), S.a(3205));
                                BiometricUtil.generateEncryptionKeyPair();
                            }

                            // The signature CryptoObject for the alias is handed to the listener
                            // for the biometric prompt.
                            listener.handleDevicesResponse(BiometricUtil.getSignatureCryptoObject(alias));
                        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException |
                                IOException | NoSuchPaddingException | InvalidKeyException |
                                UnrecoverableEntryException e) {
                            // Any key-store or crypto failure is reported with the S.a(3206) text;
                            // requestInProgress was already cleared above.
                            listener.handleErrorResponse(S.a(3206));
                            e.printStackTrace();
                        }
                    } else {
                        // handle user not QLE here
                        listener.handleAuthenticationError();
                    }
                } else { // device error code
                    // When the message matches either marker pattern the stored binding is
                    // dropped: GlobalSingleton gets an empty device record and BaseActivity
                    // removes the saved binding ids; the message is shown in every error case.
                    if ((deviceResponse.getMessage().contains(S.a(3207)) && deviceResponse.getMessage().contains(S.a(3208))) ||
                            deviceResponse.getMessage().contains(S.a(3209))) {
                        GlobalSingleton.getInstance().setDevices(new Devices());

                        // clear the stored binding ids
                        ((BaseActivity) activityContext).removeBindingIds();
                    }
                    listener.handleErrorResponse(deviceResponse.getMessage());
                }
            }
        }
    }
}
