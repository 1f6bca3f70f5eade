/*
 * Runs a password exchange. A 100-character random password is generated on a worker thread and
 * stored in GlobalSingleton as the pre- or post-login password. It is then handed to
 * WebSealEncryption, which runs a hidden page and returns an encrypted message. That message is
 * saved in GlobalSingleton and sent in a PasswordExchangeRequest whose parameters depend on
 * postLogin. The nested PasswordExchangeApiListener parses the reply and reports success, failure
 * or error to the listener set through setOnFinishPasswordExchangeListener, which should be set
 * before the request completes.
 */
package com.velbefen.qr.biz.security;

import android.content.Context;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.CustomVolleyError;
import com.velbefen.qr.biz.api.request.PasswordExchangeRequest;
import com.velbefen.qr.biz.api.response.DefaultResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.security.webseal.WebSealEncryption;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.StringUtils;

import stringres.StringTable;

public class PasswordExchangeBroker {
    public Context context;
    public ViewGroup container;
    /**
     * May be null: every callback path checks it first, so results are dropped when no listener is
     * registered.
     */
    public OnFinishPasswordExchangeListener listener;
    /**
     * One instance is shared by both request variants this broker builds.
     */
    public CommonApiParameters apiParameters;

    public PasswordExchangeBroker(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        apiParameters = new CommonApiParameters();
    }

    /**
     * postLogin picks the GlobalSingleton slot the password goes into and the parameters the
     * request sends. The calling thread blocks until the password has been generated.
     */
    public void initiatePasswordExchange(final boolean postLogin) {
        WebSealEncryption webSealEncryption = new WebSealEncryption();
        webSealEncryption.setOnPageFinishListener(new WebSealEncryption.OnPageFinishListener() {
            @Override
            public void onPageFinished(String pageMessage) {
                GlobalSingleton.getInstance().setEncryptedMsg(pageMessage);
                // The post-login request sends a fixed table string as its fourth argument, while
                // the pre-login one sends the current CSRF token from GlobalSingleton.
                if(postLogin)
                {
                    PasswordExchangeApiListener passwordExchangeApiListener = new PasswordExchangeApiListener();
                    PasswordExchangeRequest var = new PasswordExchangeRequest(passwordExchangeApiListener
                            , StringTable.get(11475)
                            , pageMessage
                            , StringTable.get(11476)
                            , apiParameters);
                    ApiManager.getInstance(context).addToRequestQue(var);
                }
                else
                {
                    PasswordExchangeApiListener preLoginPasswordExchangeApiListener = new PasswordExchangeApiListener();
                    PasswordExchangeRequest var = new PasswordExchangeRequest(preLoginPasswordExchangeApiListener
                            , StringTable.get(11477)
                            , pageMessage
                            , GlobalSingleton.getInstance().getCsrfToken()
                            , apiParameters);
                    ApiManager.getInstance(context).addToRequestQue(var);
                }


            }
        });

        // A one-element array lets the anonymous Runnable write its result back, since captured
        // locals must be effectively final.
        final String[] randomPW = {StringTable.get(5099)};
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                RandomStringGenerator randomStringGenerator =  new RandomStringGenerator();
                randomPW[0] = randomStringGenerator.generateRandomString(100);
                if(postLogin)
                    GlobalSingleton.getInstance().setPostRandomPassword(randomPW[0]);
                else
                    GlobalSingleton.getInstance().setPreRandomPassword(randomPW[0]);
            }
        });

        thread.start();

        try {
            // join makes the generated password visible here before it is encrypted. If the thread
            // is interrupted, no message is encrypted and no listener is ever called.
            thread.join();
            webSealEncryption.generateEncryptedMessage(context, container, randomPW[0]);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }





    }

    public void setOnFinishPasswordExchangeListener(OnFinishPasswordExchangeListener listener) {
        this.listener = listener;
    }

    public interface OnFinishPasswordExchangeListener {
        void onSuccessPasswordExchange();
        void onFailPasswordExchange(String message);
        void onErrorPasswordExchange(VolleyError error);
    }

    public class PasswordExchangeApiListener implements ApiListener
    {
        @Override
        public void onResponse(Object object) {
            String responseBody = (String) object;
            // A null or empty body is reported as an error with code 0, not as a failed exchange.
            if(StringUtils.isNullOrEmpty(responseBody))
            {
                if(listener != null)
                    listener.onErrorPasswordExchange(new CustomVolleyError(StringTable.get(11381), 0));
                return;
            }

            Gson gson = new Gson();
            DefaultResponse defaultResponse = gson.fromJson(responseBody, DefaultResponse.class);
            if(listener != null)
            {
                // The status is matched case-insensitively. Every other status counts as a
                // failure, and the server's message is forwarded.
                if(defaultResponse.getStatus().equalsIgnoreCase(StringTable.get(11377)))
                {
                    LogUtil.d(StringTable.get(11378), StringTable.get(11379));
                    listener.onSuccessPasswordExchange();
                }
                else
                {
                    LogUtil.d(StringTable.get(11378), StringTable.get(11380));
                    listener.onFailPasswordExchange(defaultResponse.getMessage());
                }
            }
        }

        @Override
        public void onError(VolleyError error) {
            // The progress dialog is dismissed before notifying, which requires context to be a
            // BaseActivity.
            error.printStackTrace();
            ((BaseActivity)context).dismissProgressDialog();
            if(listener != null)
                listener.onErrorPasswordExchange(error);
        }
    }
}
