/*
 * Forms the base for the app's Volley requests. Subclasses supply a JSON body and JSON headers,
 * which getBody wraps with device and company identifiers into a nested envelope and sends as
 * UTF-8. Replies are decoded by Gson into the given class, or kept as the raw string when no class
 * is given. Both results and errors go to the one ApiListener. Every instance gets a fixed retry
 * policy, and a CSRF header is added when a token was passed in.
 */
package com.velbefen.qr.biz.api;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseApplication;
import com.velbefen.qr.biz.security.Cryptography;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import stringres.StringTable;

public abstract class BaseRequest<T> extends Request<T> {

    /**
     * Each constructor assigns the tag from its own table entry and uses it for the debug log
     * lines.
     */
    private final String TAG;

    private final Gson gson = new Gson();
    private ApiListener listener;
    /**
     * Null when built with the listener-and-parameters constructor; parseNetworkResponse then
     * hands back the raw body string cast to T, so T must be String in that case.
     */
    private Class<T> clazz;
    /**
     * Set only by the six-argument constructor. When it is non-empty it adds a request header and
     * makes getRandomPassword pick the pre-login password.
     */
    private String csrfToken;
    private boolean isEncryptedResponse = false;
    private CommonApiParameters commonApiParameters;

    private String url;

    public BaseRequest(int method, String url, Class<T> clazz,
                       ApiListener listener) {
        // No Volley error listener is passed; failures reach the caller through the overridden
        // deliverError instead.
        super(method, url, null);
        TAG = StringTable.get(677);

        this.listener = listener;
        this.clazz = clazz;
        this.url = url;
    }

    public BaseRequest(int method, String url, ApiListener listener, CommonApiParameters commonApiParameters) {
        super(method, url, null);
        TAG = StringTable.get(676);

        this.listener = listener;
        this.url = url;
        this.commonApiParameters = commonApiParameters;
    }

    public BaseRequest(int method, String url, Class<T> clazz,
                       ApiListener listener, String csrfToken, CommonApiParameters commonApiParameters) {
        super(method, url, null);
        TAG = StringTable.get(678);

        this.csrfToken = csrfToken;
        this.listener = listener;
        this.clazz = clazz;
        this.url = url;
        this.commonApiParameters = commonApiParameters;
    }

    /**
     * Writes five fixed and device entries into the caller's headerJson object, changing it in
     * place. It then nests header and body under two keys of an inner object and wraps that under
     * one top-level key. On a JSONException it prints the trace and returns whatever was built so
     * far.
     */
    private JSONObject getJsonRequestBody(JSONObject headerJson, JSONObject bodyJson) {

        JSONObject baseJsonObject = new JSONObject();
        JSONObject bodyObject = new JSONObject();

        try {

            LogUtil.d(TAG, StringTable.get(681));

            headerJson.put(StringTable.get(682), StringTable.get(683));
            headerJson.put(StringTable.get(684),
                    StringTable.get(685));
            // BaseActivity.getBaseActivity() must return a live activity whenever a body is built,
            // because it supplies the binding and company identifiers.
            headerJson.put(StringTable.get(686),
                    BaseActivity.getBaseActivity().getBindingDeviceId());
            headerJson.put(StringTable.get(687),
                    BaseActivity.getBaseActivity()
                            .getBindingEncryptedId());
            headerJson.put(StringTable.get(688),
                    BaseActivity.getBaseActivity()
                            .getEncryptedCompanyId());

            bodyObject.put(StringTable.get(689), headerJson);
            bodyObject.put(StringTable.get(690), bodyJson);

            baseJsonObject.put(StringTable.get(691), bodyObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.d(TAG, StringTable.get(692) + baseJsonObject);
        return baseJsonObject;
    }

    /**
     * Encrypts the JSON text with the password from getRandomPassword. On any of the listed crypto
     * or I/O failures it returns a fixed table string instead of throwing.
     */
    private String encryptedBody(JSONObject jsonBody) {
        String encryptedValue;
        try {
            encryptedValue = Cryptography.generateSecretMessage(getRandomPassword(), jsonBody.toString());

        } catch (NoSuchAlgorithmException
                | InvalidKeySpecException
                | IOException
                | IllegalBlockSizeException
                | BadPaddingException
                | InvalidKeyException
                | NoSuchPaddingException e) {
            e.printStackTrace();
            encryptedValue = StringTable.get(679);
        }

        return encryptedValue;
    }

    @Override
    public String getBodyContentType() {
        return StringTable.get(693);
    }

    @Override
    public void deliverError(VolleyError error) {
        listener.onError(error);
    }

    @Override
    public void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {

        JSONObject json = null;
        // A body is built when either hook returns non-null, and missing headers become an empty
        // object. A null body makes org.json's put drop that key, so the envelope then carries
        // headers only.
        if (getJsonBody() != null || getJsonHeaders() != null) {

            // With this JsonHeader and JSON body append into requestBody
            JSONObject headers = getJsonHeaders();
            json = getJsonRequestBody(headers != null ? headers : new JSONObject(), getJsonBody());

            return json.toString().getBytes(StandardCharsets.UTF_8);

        } else {
            // With neither hook set, Volley's default body built from getParams is sent.
            return super.getBody();
        }

    }

    @Override
    public Map<String, String> getHeaders() {

        HashMap<String, String> params = new HashMap<>();

        // A null or empty token adds no header, so requests made without a token send an empty
        // header map.
        if (!StringUtils.isNullOrEmpty(csrfToken)) {
            params.put(StringTable.get(694), "" + csrfToken);
        }

        return params;
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        LogUtil.d(TAG, StringTable.get(695) + this.getTag());

        try {
            // Volley takes the charset from the Content-Type header and falls back to ISO-8859-1
            // when none is named. An unknown charset name ends in the ParseError below.
            String json = new String(
                    response.data, HttpHeaderParser.parseCharset(response.headers));

            LogUtil.d(StringTable.get(696), StringTable.get(697) + json);

            if (clazz != null) {
                return Response.success(
                        gson.fromJson(json, clazz),
                        HttpHeaderParser.parseCacheHeaders(response));
            } else {
                // The cast is unchecked and holds only when T is String.
                return Response.success(
                        (T) json,
                        HttpHeaderParser.parseCacheHeaders(response));
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }

    private String getDeviceTokenCookie() {
        return SharedPrefUtil.getStringPreference(
                BaseApplication.getAppContext(),
                StringTable.get(680));
    }

    public abstract JSONObject getJsonBody();

    public abstract JSONObject getJsonHeaders();

    @Override
    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {

        // Ignores the policy passed in and always applies a 120000 ms timeout, zero retries and
        // the default backoff. Volley's Request constructor calls this method, so the policy is in
        // force from construction.
        return super.setRetryPolicy(new DefaultRetryPolicy(
                120000,
                0, DefaultRetryPolicy
                        .DEFAULT_BACKOFF_MULT));
    }

    private String getRandomPassword() {
        // A token of "abc" selects the pre-login password; a null or "" token selects the
        // post-login one.
        if (!StringUtils.isNullOrEmpty(csrfToken)) {
            return GlobalSingleton.getInstance().getPreRandomPassword();
        } else {
            return GlobalSingleton.getInstance().getPostRandomPassword();
        }
    }
}
