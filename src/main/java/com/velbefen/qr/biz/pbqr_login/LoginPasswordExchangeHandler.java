/*
 * Handles the three outcomes of a password exchange for the login screen. On success it builds a
 * secure request for extended user info and queues it, and the view model's UserInfoListener
 * receives the reply. A public key is attached only when biometric login is switched on in shared
 * preferences. On an error or a failure it clears the view model's requestInProgress flag, reports
 * the problem, and turns off the global post-login flag.
 */
package com.velbefen.qr.biz.pbqr_login;

import com.android.volley.VolleyError;
import com.velbefen.qr.biz.api.ApiErrorHandler;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.CustomVolleyError;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.user_infor_ext.UserInfoExtResponse;
import com.velbefen.qr.biz.pbqr_login.LoginViewModel.UserInfoListener;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.security.PasswordExchangeBroker;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.BiometricUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import org.json.JSONException;
import org.json.JSONObject;

import stringres.StringTable;

public class LoginPasswordExchangeHandler implements PasswordExchangeBroker.OnFinishPasswordExchangeListener {

    /**
     * Every callback reads or writes this view model's context, listener and requestInProgress
     * flag.
     */
    public final LoginViewModel viewModel;

    public LoginPasswordExchangeHandler(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccessPasswordExchange() {

        CommonApiParameters commonApiParameters = new CommonApiParameters();
        // The listener is an inner class of the view model instance, so the parsed
        // UserInfoExtResponse is delivered back to that same view model.
        UserInfoListener userInfoListener = this.viewModel.new UserInfoListener(this.viewModel.activityContext);

        JSONObject requestUtilItem = new JSONObject();
        JSONObject securityDetails =  new JSONObject();

        // A JSON error is only printed, and the request is still sent with whatever was put.
        try {
            requestUtilItem.put(StringTable.get(12725), StringTable.get(12726));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            boolean biometricEnabled = SharedPrefUtil.getBooleanPreference(this.viewModel.activityContext, StringTable.get(12727), false);
            String publicKey = null;
            // Only send a public key when biometric login is enabled
            if (biometricEnabled) {
                // The key pair is generated first and its public half is read next. If reading
                // throws one of the keystore errors, publicKey stays null.
                BiometricUtil.generateEncryptionKeyPair();
                try {
                    publicKey = BiometricUtil.getPublicKey(StringTable.get(12728));
                } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | UnrecoverableEntryException e) {
                    e.printStackTrace();
                }
            }
            // When biometrics are off or the key read failed, publicKey is null. org.json's put
            // with a null value removes the key, so the field is absent from securityDetails
            // rather than sent as null.
            securityDetails.put(StringTable.get(12729), publicKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MobileSecureRequest<UserInfoExtResponse> request = new MobileSecureRequest(UserInfoExtResponse.class, userInfoListener, commonApiParameters, requestUtilItem, securityDetails);
        ApiManager.getInstance(this.viewModel.activityContext).addToRequestQue(request);

    }

    @Override
    public void onErrorPasswordExchange(VolleyError error) {

        // Only a real HTTP 500 gets the server-specific message through BaseActivity.getErrorMsg,
        // which assumes activityContext is a BaseActivity. A missing network response or any other
        // status falls to the generic CustomVolleyError with code 2.
        if(error.networkResponse != null && error.networkResponse.statusCode == 500){
            this.viewModel.requestInProgress = false;
            this.viewModel.listener.handleErrorResponse(((BaseActivity)this.viewModel.activityContext).getErrorMsg(StringTable.get(12723)));
        } else{
            this.viewModel.requestInProgress = false;
            ApiErrorHandler.handleApiError(this.viewModel.activityContext, new CustomVolleyError(StringTable.get(12724), 2), null);
        }

        // The post-login flag is reset on both error branches.
        GlobalSingleton.getInstance().setPostLogin(false);
    }

    @Override
    public void onFailPasswordExchange(String errorMessage) {

        // The failure message is passed to the listener unchanged.
        this.viewModel.requestInProgress = false;
        this.viewModel.listener.handleErrorResponse(errorMessage);
        GlobalSingleton.getInstance().setPostLogin(false);
    }
}
