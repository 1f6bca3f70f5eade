/*
 * Holds the state and network calls behind the ad hoc login dialog. This state is the current
 * LoggedInUser, LiveData for the company id, the user id and a phrase image, and one
 * requestPending flag that rejects a new login while one is open. Every request reports back
 * through the listener set by setListener. loginId sends a first-time-user check, whose listener
 * ends with a dialog or an error or passes the ids to AuthManager. loginGetPhrase fetches an
 * image, loginToApp sends the password through WebSealEncryption, and UserInfoResponseListener
 * stores a Profile in GlobalSingleton. useMaskedIds, set by loginId, decides whether the
 * authentication step and createUserProfile use the masked ids or the plain ones.
 */
package com.velbefen.qr.biz.pbqr_modules.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.velbefen.qr.biz.api.response.devices.Devices;
import com.velbefen.qr.biz.api.response.first_time_user.FirstTimeUserResponse;
import com.velbefen.qr.biz.api.response.user_infor_ext.UserInfoExt;
import com.velbefen.qr.biz.api.response.user_infor_ext.UserInfoExtResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.domain.Profile;
import com.velbefen.qr.biz.pbqr_login.LoggedInUser;
import com.velbefen.qr.biz.pbqr_login.LoginViewModel;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.security.PasswordExchangeBroker;
import com.velbefen.qr.biz.security.webseal.WebSealEncryption;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdhocLoginErrorListener;
import unnamed.LoginErrorListener;
import unnamed.LoginResponseListener;
import unnamed.PhraseImageResponseListener;
import unnamed.StringConcatTriple;

import ynzjr.S;

public class AdhocLoginViewModel extends AndroidViewModel {

    /**
     * Created lazily by getCurrUser and replaced by resetUser. The login methods and
     * createUserProfile read it directly.
     */
    public LoggedInUser currUser;
    public MutableLiveData<String> corpUsernameLiveData;
    public MutableLiveData<String> usernameLiveData;
    public MutableLiveData<Bitmap> phraseLiveData;

    /**
     * Gets every success, failure and busy error. The fragment sets it in onCreateView before any
     * login starts.
     */
    public LoginViewModel.LvmListener listener;
    /**
     * The last context given to a login method; checkFirstTimeUser and the listeners use it, and
     * WebSealLoginListener casts it to BaseActivity for error text.
     */
    public Context context;

    /**
     * Set by loginId; true makes the FirstTimeUser authentication and createUserProfile read the
     * masked ids instead of the plain ones.
     */
    public boolean useMaskedIds;
    /**
     * Set in checkFirstTimeUser and loginToApp, and cleared on the error and failure paths of the
     * listeners. While it is set, loginToApp and both loginId overloads report a busy error and
     * send nothing.
     */
    public boolean requestPending;

    public AdhocLoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns 1 when the trimmed password fails StringUtils.isNullOrEmpty, 2 when the untrimmed
     * password is under six characters, and 0 otherwise. Length counts untrimmed text, so " ab
     * ", six characters long, is not rejected by the length check.
     */
    public int isPasswordValid(String password) {

        if(StringUtils.isNullOrEmpty(password.trim()))    return 1;
        if(password.length() < 6)   return 2;
        return 0;
    }

    /**
     * Runs a PasswordExchangeBroker on the given parent with AdhocPasswordExchangeListener as its
     * finish listener. The context is stored first for the steps that follow.
     */
    public void loginGetUserInfo(Context context, ViewGroup parent) {

        this.context = context;

        PasswordExchangeBroker passwordExchangeBroker =
                new PasswordExchangeBroker(context, parent);
        passwordExchangeBroker.setOnFinishPasswordExchangeListener(new AdhocPasswordExchangeListener(this));
        passwordExchangeBroker.initiatePasswordExchange(true);
    }

    /**
     * Queues a Volley ImageRequest that decodes the image to fit within width by height as
     * ARGB_8888. The bitmap goes to PhraseImageResponseListener and failures go to
     * AdhocLoginErrorListener. This call does not touch requestPending.
     */
    public void loginGetPhrase(Context context, int width, int height) {

        this.context = context;

        ImageRequest imageRequest = new ImageRequest(
                S.a(1439),
                new PhraseImageResponseListener(this),
                width, height,
                ImageView.ScaleType.FIT_CENTER,
                Bitmap.Config.ARGB_8888,
                new AdhocLoginErrorListener(this)
        );

        ApiManager.getInstance(this.context).addToRequestQue(imageRequest);
    }

    /**
     * Stores the password on currUser, then builds the login name from the company id and user id.
     * Masking follows the useMasked argument here, not useMaskedIds. The response goes to
     * WebSealLoginListener.
     */
    public void loginToApp(Context context, ViewGroup parent, String password, boolean useMasked) {

        if(requestPending) {
            listener.handleErrorResponse(S.a(1442));
            return;
        }

        currUser.setPassword(password);
        this.context = context;

        requestPending = true;
        String username = useMasked? currUser.getMaskedUserId() : currUser.getUserId();
        String corpUser = useMasked? currUser.getMaskedCompanyId() : currUser.getCompanyId();
        username = StringConcatTriple.concat(corpUser, S.a(1443), username);
        // Uri.encode percent-encodes the password, so characters such as & or = cannot break the
        // payload string it is placed into.
        String encodedPass = Uri.encode(currUser.getPassword());
        String xmlData = S.a(1444) + username + S.a(1445) + encodedPass + S.a(1446);

        WebSealEncryption webSealEncryption = new WebSealEncryption();
        webSealEncryption.loginWebSeal(this.context, username, xmlData, parent, new WebSealLoginListener(null));
    }

    /**
     * Posts the stored plain ids to the fields with postValue, which may be called from any
     * thread, then checks the masked pair. useMaskedIds becomes true, so the later authentication
     * also uses masked ids.
     */
    public void loginId(Context context) {

        if(requestPending) {
            listener.handleErrorResponse(S.a(1440));
            return;
        }
        this.context = context;
        useMaskedIds = true;

        corpUsernameLiveData.postValue(currUser.getCompanyId());
        usernameLiveData.postValue(currUser.getUserId());

        checkFirstTimeUser(currUser.getMaskedCompanyId(), currUser.getMaskedUserId());
    }

    /**
     * Unless useMasked is set, the typed ids overwrite currUser's plain ids, and later steps read
     * them back from there. The check receives the arguments exactly as given.
     */
    public void loginId(Context context, String username, String userComp, boolean useMasked) {

        if(requestPending) {
            listener.handleErrorResponse(S.a(1441));
            return;
        }

        if(!useMasked) {
            currUser.setUserId(username);
            currUser.setCompanyId(userComp);
        }

        this.context = context;
        useMaskedIds = useMasked;
        checkFirstTimeUser(userComp, username);
    }

    /**
     * Marks a request open, then sends a MobileOpenRequest carrying the CSRF token from
     * GlobalSingleton; the body joins the company and the user with a fixed value. Callers set
     * context first, because the listener and the queue use it.
     */
    public final void checkFirstTimeUser(String comp, String user) {

        requestPending = true;

        JSONObject jsonPartialQuery = new JSONObject();
        JSONObject jsonBody = new JSONObject();

        try {

            jsonPartialQuery.put(S.a(1434), S.a(1435));
            jsonBody.put(S.a(1436), comp + S.a(1437) + user);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with whatever entries
            // were added before it.
            e.printStackTrace();
        }

        MobileOpenRequest request = new MobileOpenRequest<>(
                FirstTimeUserResponse.class, new FirstTimeUserResponseListener(context),
                GlobalSingleton.getInstance().getCsrfToken(),
                new CommonApiParameters(), jsonPartialQuery, jsonBody);
        ApiManager.getInstance(context).addToRequestQue(request);
    }

    public class WebSealLoginListener implements ApiListener {

        public WebSealLoginListener(LoginResponseListener listener) {}

        /**
         * Reads the response as text and looks for a message between two markers; if the default
         * text is still there afterwards, no message was found.
         */
        @Override
        public void onResponse(Object response) {

            String strResponse = (String) response;

            String startMarker = S.a(6252);
            String defaultText = S.a(6253);
            String extracted = defaultText;

            // text between the start and end markers, if present
            if(strResponse.contains(startMarker)) {
                String endMarker = S.a(6254);
                if(strResponse.contains(endMarker)) {
                    // The start index is taken seven characters past where the start marker
                    // begins. If it is not before the end marker's index, the default text is
                    // kept.
                    int start = strResponse.indexOf(startMarker) + 7;
                    int end = strResponse.indexOf(endMarker);
                    if(start < end) {
                        extracted = strResponse.substring(start, end);
                    }
                }
            }

            if(extracted.equals(defaultText)) {
                // With no message, a response of at most ten characters that contains the expected
                // value counts as success: post-login is set and handlePasswordBroker is called.
                // Any other response fails with the generic authentication error and clears
                // post-login.
                if(strResponse.contains(S.a(6255)) && strResponse.length() <= 10) {
                    GlobalSingleton.getInstance().setPostLogin(true);
                    listener.handlePasswordBroker();
                } else {
                    requestPending = false;
                    listener.handleErrorResponse(getApplication().getString(R.string.login_authentication_failed));
                    GlobalSingleton.getInstance().setPostLogin(false);
                }
                return;
            }

            String errorMsg;
            String secondKeyword = S.a(6258);

            // A message is mapped to error text through BaseActivity.getErrorMsg. Branches are
            // tried in order on text lowercased with Locale.UK, so the result doesn't depend on
            // the device locale and a match on the first keyword wins. Both middle branches need
            // secondKeyword and differ only on one more word.
            if(extracted.toLowerCase(Locale.UK).contains(S.a(6256).toLowerCase(Locale.UK))) {
                errorMsg = ((BaseActivity) context).getErrorMsg(
                        S.a(6257));
            }
            else if(extracted.toLowerCase(Locale.UK).contains(secondKeyword) &&
                    extracted.toLowerCase(Locale.UK).contains(S.a(6259))) {

                errorMsg = ((BaseActivity) context).getErrorMsg(
                        S.a(6260));
            }
            else if(extracted.toLowerCase(Locale.UK).contains(secondKeyword) &&
                    !extracted.toLowerCase(Locale.UK).contains(S.a(6261))){

                errorMsg = ((BaseActivity) context).getErrorMsg(
                        S.a(6262));
            }
            else {
                errorMsg = ((BaseActivity) context).getErrorMsg(
                        S.a(6263));
            }

            requestPending = false;
            listener.handleErrorResponse(errorMsg);
        }

        @Override
        public void onError(VolleyError error) {

            // Frees the request slot and forwards Volley's message.
            requestPending = false;
            listener.handleErrorResponse(error.getMessage());
        }
    }

    public class UserInfoResponseListener extends AbstractResponseListener {

        public UserInfoResponseListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object response) {
            UserInfoExtResponse userInfoExtResponse = (UserInfoExtResponse) response;

            // Any status other than S.a(6492), compared ignoring case, leads here: five
            // UserInfoExt fields are copied into a new Profile and stored in GlobalSingleton
            // before handlePwLoginResponseCall. The other status reports the server message,
            // transformed by StringUtils, and clears post-login.
            if(!userInfoExtResponse.getStatus().equalsIgnoreCase(S.a(6492))) {

                requestPending = false;
                Profile profile = new Profile();
                UserInfoExt userInfoExt = userInfoExtResponse.getUserInfoExt();

                GlobalSingleton globalSingleton = GlobalSingleton.getInstance();

                profile.setUserName(userInfoExt.getUserName());
                profile.setLastLogin(userInfoExt.getLastLogin());
                profile.setMerchantId(userInfoExt.getMerchantId());
                profile.setPacPhoneNo(userInfoExt.getPacPhoneNo());
                profile.setOutletName(userInfoExt.getOutletName());

                globalSingleton.setProfile(profile);

                listener.handlePwLoginResponseCall();
            } else {
                requestPending = false;
                listener.handleErrorResponse(StringUtils.transformMessageWithNextLine(userInfoExtResponse.getMessage()));
                GlobalSingleton.getInstance().setPostLogin(false);
            }
        }

        @Override
        public void onError(VolleyError error) {
            // Runs the base error handling, then frees the request, reports the Volley message and
            // clears post-login.
            super.onError(error);

            requestPending = false;
            listener.handleErrorResponse(error.getMessage());
            GlobalSingleton.getInstance().setPostLogin(false);
        }
    }

    public class FirstTimeUserResponseListener extends AbstractResponseListener {

        public FirstTimeUserResponseListener(Context context) {
            super(context);
        }

        @Override
        public void onError(VolleyError error) {
            // Frees the request slot after the base handling; this override itself does not call
            // listener.
            super.onError(error);
            requestPending = false;
        }

        @Override
        public void processResponse(Object response) {

            FirstTimeUserResponse firstTimeUserResponse = (FirstTimeUserResponse) response;
            // Only a status equal to S.a(6242), ignoring case, goes on. A bad status, a first-time
            // user who gets the dialog URL, and an admin or manager who gets the server message as
            // an error all free requestPending and stop.
            if(!firstTimeUserResponse.getStatus().equalsIgnoreCase(S.a(6242))) {
                requestPending = false;
                listener.handleErrorResponse(
                        StringUtils.transformMessageWithNextLine(
                                firstTimeUserResponse.getMessage()));
                return;
            }

            if(firstTimeUserResponse.getFirstTimeUser().isFirstTimeUser()) {
                requestPending = false;
                listener.handleFirstTimeUserDialog(
                        firstTimeUserResponse.getFirstTimeUser().getFirstTimeUrl());
                return;
            }

            if(firstTimeUserResponse.getFirstTimeUser().isAdminOrManager()) {
                requestPending = false;

                listener.handleErrorResponse(
                        StringUtils.transformMessageWithNextLine(
                        firstTimeUserResponse.getFirstTimeUser().getFirstTimeMsg()));
                return;
            }

            // Any other user is authenticated with the outer context and the ids chosen by
            // useMaskedIds. Results go to LoginResponseListener and LoginErrorListener, and
            // requestPending is not cleared on this path.
            AuthManager authManager = new AuthManager(AdhocLoginViewModel.this.context);
            String username = useMaskedIds? currUser.getMaskedUserId() : currUser.getUserId();
            String userComp = useMaskedIds? currUser.getMaskedCompanyId() : currUser.getCompanyId();
            username = StringConcatTriple.concat(userComp, S.a(6243), username);

            String xmlData = S.a(6244);
            authManager.callPbAuthenticateService(username, xmlData, new LoginResponseListener(AdhocLoginViewModel.this),
                    new LoginErrorListener(AdhocLoginViewModel.this));
        }
    }

    public int areIdsValid(String username, String userComp) {

        // Adds 1 for a missing user id and 2 for a missing company id, where missing means null or
        // equal, once trimmed, to S.a(1438). For example, both null gives 3 and only the company
        // null gives 2.
        int validFlag = 0;

        String emptyString = S.a(1438);
        if(username == null || username.trim().equals(emptyString)) {
            validFlag += 1;
        }
        if(userComp == null || userComp.trim().equals(emptyString)) {
            validFlag += 2;
        }

        return validFlag;
    }

    /**
     * Saves the current ids as a Devices record in GlobalSingleton and as Gson JSON in shared
     * preferences, together with masked copies. useMaskedIds picks whether the source ids are
     * masked or plain.
     */
    public void createUserProfile() {

        String username = (useMaskedIds)? currUser.getMaskedUserId() : currUser.getUserId();
        String corpUsername = (useMaskedIds)? currUser.getMaskedCompanyId() : currUser.getCompanyId();

        Devices currentUser = new Devices();
        currentUser.setUserId(username);
        currentUser.setCompanyId(corpUsername);

        StringBuffer maskedUserId = new StringBuffer(currentUser.getUserId());
        StringBuffer maskedCompanyId = new StringBuffer(currentUser.getCompanyId());

        // Keeps the first two and last two characters and puts stars in between. "abcdefgh"
        // becomes "ab*****gh". Each star count is that id's length minus 3. Ids shorter than four
        // characters are left as they are.
        if (maskedUserId.length() >= 4) {
            // The masked result is one character longer than the id, so "abcd" becomes "ab*cd".
            maskedUserId.replace(2, maskedUserId.length() - 2, new String(
                    new char[maskedUserId.length() - 3]).replace('\0', '*'));
        }
        if (maskedCompanyId.length() >= 4) {
            maskedCompanyId.replace(2, maskedCompanyId.length() - 2, new String(
                    new char[maskedCompanyId.length() - 3]).replace('\0', '*'));
        }

        currentUser.setMaskedUserId(maskedUserId.toString());
        currentUser.setMaskedCompanyId(maskedCompanyId.toString());

        Gson gson = new Gson();
        String userCredentialJSON = gson.toJson(currentUser);
        GlobalSingleton.getInstance().setDevices(currentUser);

        SharedPrefUtil.saveUserCredentials(getApplication(), userCredentialJSON);
    }

    public void setListener(LoginViewModel.LvmListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the user and resets both id fields with setValue, so unlike loginId's postValue it
     * must run on the main thread.
     */
    public void resetUser() {
        currUser = new LoggedInUser();

        String emptyValue = S.a(1447);
        usernameLiveData.setValue(emptyValue);
        corpUsernameLiveData.setValue(emptyValue);
    }

    /**
     * Reloads currUser, then pushes its plain ids to both fields at once with setValue; the
     * fragment's receiver calls this before attemptLogin.
     */
    public void updateLoggedInUser() {
        currUser.updateUser();
        usernameLiveData.setValue(currUser.getUserId());
        corpUsernameLiveData.setValue(currUser.getCompanyId());
    }

    @Override
    public void onCleared() {
        super.onCleared();

        // Drops the context so the cleared view model no longer references an activity.
        context = null;
    }

    /**
     * True when currUser is device-bound; the fragment then starts the login without asking for
     * ids.
     */
    public boolean isUserLogged() {
        return currUser.isDeviceBound();
    }

    /**
     * Created on first call and reused. loginId, resetUser and updateLoggedInUser use the field
     * directly, so this getter must run before them, as it does in onCreateView.
     */
    public MutableLiveData<String> getCorpUsername() {
        if (corpUsernameLiveData == null) {
            corpUsernameLiveData = new MutableLiveData<>();
        }
        return corpUsernameLiveData;
    }

    public MutableLiveData<String> getUsername() {
        if (usernameLiveData == null) {
            usernameLiveData = new MutableLiveData<>();
        }
        return usernameLiveData;
    }

    public LoggedInUser getCurrUser() {
        if(currUser == null) {
            currUser = new LoggedInUser();
        }
        return currUser;
    }

    public MutableLiveData<Bitmap> getPhrase() {
        if (phraseLiveData == null) {
            phraseLiveData = new MutableLiveData<>();
        }
        return phraseLiveData;
    }

    public interface LvmListener {
        void handleAuthenticationError();

        void handleBiometricLogin();

        void handleDevicesResponse(@Nullable BiometricPrompt.CryptoObject cryptoObject);

        void handleErrorResponse(String message);

        void handleFirstTimeUserDialog(String url);

        void handleIdLoginResponseCall();

        void handlePasswordBroker();

        void handlePlpResponseCall(Bitmap phrase);

        void handlePwLoginResponseCall();
    }
}
