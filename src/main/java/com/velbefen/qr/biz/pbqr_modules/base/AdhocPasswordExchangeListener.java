/*
 * Finishes the password-exchange step for an AdhocLoginViewModel. On success it queues a secure
 * user-info request whose response goes to the view model's own UserInfoResponseListener. On
 * failure or error it clears the view model's requestPending flag, surfaces the problem and resets
 * the global post-login flag. The request header carries one fixed entry, and the body carries the
 * biometric public key when one is registered.
 */
package com.velbefen.qr.biz.pbqr_modules.base;

import com.android.volley.VolleyError;
import com.velbefen.qr.biz.api.ApiErrorHandler;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.CustomVolleyError;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.user_infor_ext.UserInfoExtResponse;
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

public class AdhocPasswordExchangeListener implements PasswordExchangeBroker.OnFinishPasswordExchangeListener {
    public final AdhocLoginViewModel viewModel;

    public AdhocPasswordExchangeListener(AdhocLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailPasswordExchange(String error) {
        viewModel.requestPending = false;
        viewModel.listener.handleErrorResponse(error);

        GlobalSingleton.getInstance().setPostLogin(false);
    }

    @Override
    public void onSuccessPasswordExchange() {
        CommonApiParameters commonApiParameters = new CommonApiParameters();
        // Created through viewModel.new, so the inner listener is bound to this same view model
        // instance.
        AdhocLoginViewModel.UserInfoResponseListener userInfoResponseListener = viewModel.new UserInfoResponseListener(viewModel.context);

        JSONObject mHeader = new JSONObject();
        try {
            mHeader.put(StringTable.get(4810), StringTable.get(4811));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject mBody = new JSONObject();
        try {
            // The key pair is generated and its public key read only when the biometric-registered
            // preference is true; otherwise publicKey stays null.
            boolean isRegisteredBiometric = SharedPrefUtil.getBooleanPreference(viewModel.context, StringTable.get(4812), false);
            String publicKey = null;

            if (isRegisteredBiometric) {
                BiometricUtil.generateEncryptionKeyPair();

                // Get the Public Key from Android Keystore
                try {
                    publicKey = BiometricUtil.getPublicKey(StringTable.get(4813));
                } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | UnrecoverableEntryException e) {
                    e.printStackTrace();
                }
            }

            // With Android's JSONObject, putting a null value removes the name, so an unregistered
            // device or a failed key lookup sends a body without the key entry.
            mBody.put(StringTable.get(4814), publicKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MobileSecureRequest<UserInfoExtResponse> userInfoRequest = new MobileSecureRequest<>(UserInfoExtResponse.class, userInfoResponseListener, commonApiParameters, mHeader, mBody);
        ApiManager.getInstance(viewModel.context).addToRequestQue(userInfoRequest);
    }

    @Override
    public void onErrorPasswordExchange(VolleyError errors) {
        // Only an HTTP 500 response reaches the view model's listener as an error message. Any
        // other error, including one with no response at all, goes to ApiErrorHandler instead, and
        // the listener is not called.
        if (errors.networkResponse != null && errors.networkResponse.statusCode == 500) {
            viewModel.requestPending = false;
            viewModel.listener.handleErrorResponse(((BaseActivity) viewModel.context).getErrorMsg(StringTable.get(4808)));
        } else {
            viewModel.requestPending = false;
            ApiErrorHandler.handleApiError(viewModel.context, new CustomVolleyError(StringTable.get(4809), 2), null);
        }

        GlobalSingleton.getInstance().setPostLogin(false);
    }
}
