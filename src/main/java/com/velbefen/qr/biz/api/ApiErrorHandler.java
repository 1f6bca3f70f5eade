/*
 * Turns Volley request failures into user dialogs and offers two reachability checks.
 * handleApiError dismisses the caller's progress dialog and shows a network dialog whenever the
 * device has no connected network; otherwise it picks a title, message and tag by the error's
 * class, tested in a fixed order. For a CustomVolleyError it first sends a probe GET to the shared
 * static hostAddress through checkConnectionRequest, then picks the dialog from the error type on
 * success or shows the network dialog on failure. hostAddress must be set before any probe runs.
 * isNetworkConnectionEstablished is a separate, blocking check by name lookup and InetAddress
 * reachability.
 */
package com.velbefen.qr.biz.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.StrictMode;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.pbqr_shared_function.DialogPopUp;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.LogUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import strings.StringTable;

public class ApiErrorHandler {

    private static final String TAG = null;
    /**
     * This is the URL of the probe GET: a static field that other code must set before probing. It
     * is also appended to the reachability log lines.
     */
    public static String hostAddress;

    /**
     * The queue is created on the first probe and reused afterwards, so probes do not build a new
     * Volley queue and its worker threads each time.
     */
    private static RequestQueue probeRequestQueue;

    static {
        // Fills in the string fields of this class
        StringTable.load(ApiErrorHandler.class, 456);
    }

    /**
     * This is an outcome-only callback: neither method receives the response or the error, because
     * notifySuccess and notifyFailure drop them.
     */
    public interface VolleyCallback {
        void onSuccess();

        void onFailed();
    }

    /**
     * Sends one GET to hostAddress on a probe queue built once from the application context,
     * separate from the ApiManager queue. The response text is ignored; only success or failure reaches the
     * callback, on the main thread.
     */
    public static void checkConnectionRequest(final Context context, final VolleyCallback callback) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                hostAddress,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        notifySuccess(callback, response);


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                notifyFailure(callback, error);
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {

                // Builds a one-pair JSON object from two table strings; getBytes encodes it with
                // the platform default charset.
                String request_body = "";
                Map<String, String> body = new HashMap<>();

                body.put(StringTable.get(13538), StringTable.get(13539));

                JSONObject obj = new JSONObject(body);
                request_body = obj.toString();


                return request_body.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return StringTable.get(13540);
            }
        };

        // The application context is used so that the long-lived queue does not keep the calling
        // activity alive.
        if (probeRequestQueue == null) {
            probeRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        RequestQueue requestQueue = probeRequestQueue;
        requestQueue.add(stringRequest);
    }


    /**
     * Expects context to be a BaseActivity; otherwise the first cast throws ClassCastException
     * before any dialog appears. Every branch shows exactly one dialog whose OK action is
     * onClickListener, so callers get the same listener for every failure kind.
     */
    public static void handleApiError(final Context context, final VolleyError error, final View.OnClickListener onClickListener) {
        ((BaseActivity) context).dismissProgressDialog();

        boolean isNetworkConnected = isNetworkAvailable(context);
        String networkErrorMessage = StringTable.get(205);

        // Being offline outranks the error type: any error, even a server error, gets the network
        // dialog when no network is connected.
        if (!isNetworkConnected) {
            DialogPopUp.displayDescriptionDialog(context,
                    context.getString(R.string.networkerror_title),
                    ((BaseActivity)context).getErrorMsg(networkErrorMessage), true,
                    context.getString(R.string.ok),
                    StringTable.get(215), onClickListener, null).show();
            error.printStackTrace();
        } else {
            String connectionTimeoutErrorMessage = StringTable.get(206);
            // The instanceof tests run in order and the first match decides, so a type placed
            // after one of its supertypes would never reach its own branch.
            if (error instanceof TimeoutError) {
                DialogPopUp.displayDescriptionDialog(context,
                        context.getString(R.string.connectionTimeout),
                        ((BaseActivity)context).getErrorMsg(connectionTimeoutErrorMessage), true,
                        context.getString(R.string.ok),
                        StringTable.get(207), onClickListener, null).show();
                error.printStackTrace();
            } else if (error instanceof NoConnectionError) {
                DialogPopUp.displayDescriptionDialog(context,
                        context.getString(R.string.networkerror_title),
                        ((BaseActivity)context).getErrorMsg(networkErrorMessage), true,
                        context.getString(R.string.ok),
                        StringTable.get(208), onClickListener, null).show();
                error.printStackTrace();
            } else {
                // Auth and server failures share the maintenance title and message and differ only
                // in their dialog tag.
                String systemMaintenanceErrorMessage = StringTable.get(209);
                if (error instanceof AuthFailureError) {
                    DialogPopUp.displayDescriptionDialog(context,
                            context.getString(R.string.system_maintenance_title),
                            ((BaseActivity)context).getErrorMsg(systemMaintenanceErrorMessage), true,
                            context.getString(R.string.ok),
                            StringTable.get(210), onClickListener, null).show();
                    error.printStackTrace();
                } else if (error instanceof ServerError) {
                    DialogPopUp.displayDescriptionDialog(context,
                            context.getString(R.string.system_maintenance_title),
                            ((BaseActivity)context).getErrorMsg(systemMaintenanceErrorMessage), true,
                            context.getString(R.string.ok),
                            StringTable.get(211), onClickListener, null).show();
                    error.printStackTrace();
                } else if (error instanceof ParseError) {
                    // A ParseError reuses the timeout title and message, with its own tag.
                    DialogPopUp.displayDescriptionDialog(context,
                            context.getString(R.string.connectionTimeout),
                            ((BaseActivity) context).getErrorMsg(connectionTimeoutErrorMessage), true,
                            context.getString(R.string.ok),
                            StringTable.get(212), onClickListener, null).show();
                    error.printStackTrace();
                } else if (error instanceof CustomVolleyError) {
                    // Here the error alone does not decide: a probe GET to hostAddress runs first,
                    // and a dialog appears only when the probe completes. Example: ApiManager
                    // rejects a bad CSRF token with type 1, so if the host answers, the user sees
                    // the maintenance dialog.
                    checkConnectionRequest(context, new VolleyCallback() {
                        @Override
                        public void onSuccess() {
                            int errorType = ((CustomVolleyError) error).getErrorType();

                            // Types 2 and 3 share the timeout dialog, type 1 gives the maintenance
                            // dialog, and any other value, including 0, gives the generic
                            // request-error dialog.
                            switch (errorType) {
                                case 2:
                                case 3:
                                    DialogPopUp.displayDescriptionDialog(context,
                                            context.getString(R.string.connectionTimeout),
                                            ((BaseActivity) context).getErrorMsg(StringTable.get(13528), new String[0]), true,
                                            context.getString(R.string.ok),
                                            StringTable.get(13529), onClickListener, null).show();
                                    break;
                                case 1:
                                    DialogPopUp.displayDescriptionDialog(context,
                                            context.getString(R.string.system_maintenance_title),
                                            ((BaseActivity) context).getErrorMsg(StringTable.get(13530), new String[0]), true,
                                            context.getString(R.string.ok),
                                            StringTable.get(13531), onClickListener, null).show();
                                    break;
                                default:
                                    DialogPopUp.displayDescriptionDialog(context,
                                            context.getString(R.string.request_error_title),
                                            ((BaseActivity) context).getErrorMsg(StringTable.get(13526), new String[0]), true,
                                            context.getString(R.string.ok),
                                            StringTable.get(13527), onClickListener, null).show();
                                    break;
                            }


                        }

                        @Override
                        public void onFailed() {
                            // The probe failed, so the network dialog is shown even though the
                            // device reported a connected network.
                            DialogPopUp.displayDescriptionDialog(context,
                                    context.getString(R.string.networkerror_title),
                                    ((BaseActivity) context).getErrorMsg(StringTable.get(13524), new String[0]), true,
                                    context.getString(R.string.ok),
                                    StringTable.get(13525), onClickListener, null).show();
                            error.printStackTrace();
                        }
                    });
                } else {
                    // Any remaining VolleyError ends here, such as a plain VolleyError or a
                    // NetworkError that is not a NoConnectionError.
                    DialogPopUp.displayDescriptionDialog(context,
                            context.getString(R.string.request_error_title),
                            ((BaseActivity)context).getErrorMsg(StringTable.get(213), new String[0]), true,
                            context.getString(R.string.ok),
                            StringTable.get(214), onClickListener, null).show();
                    error.printStackTrace();
                }
            }
        }
    }




    /*
     * Checks whether the device has a connected active network.
     */
    private static boolean isNetworkAvailable(final Context context) {
        // Returns false when there is no active network, because getActiveNetworkInfo returns null
        // then, and also when a network exists but is not connected.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(StringTable.get(216));

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }



    public static boolean isNetworkConnectionEstablished() {
        String str_tag = StringTable.get(217);
        // permitAll lets the lookup and probes below run even on the main thread without
        // StrictMode throwing; the relaxed policy stays on the calling thread after this method
        // returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // The array starts empty, so if the lookup fails the loop does not run and the result is
        // false.
        InetAddress[] addrs = new InetAddress[0];
        try {
            LogUtil.d(StringTable.get(218), StringTable.get(219));
            addrs = InetAddress.getAllByName(StringTable.get(220));
        } catch (UnknownHostException e) {
            String str_all = StringTable.get(221) + e;
            LogUtil.d(StringTable.get(222), str_all);
            e.printStackTrace();
        }

        // The result is true as soon as any address is reachable
        boolean bReachable = false;
        // Each address gets up to 10000 ms, so with three unreachable addresses the call can block
        // about 30 seconds before returning false.
        for (InetAddress addr : addrs) {
            try {
                if (addr.isReachable(10000)) {
                    LogUtil.d(str_tag, StringTable.get(223) + hostAddress);
                    bReachable = true;
                    break;
                } else {
                    LogUtil.d(str_tag, StringTable.get(224) + hostAddress);
                    bReachable = false;
                }
            } catch (IOException e) {
                LogUtil.d(str_tag, StringTable.get(225) + e);
                e.printStackTrace();

                bReachable = false;
            }
        }

        return bReachable;

    }



    /**
     * The response is dropped here; only the outcome reaches the callback.
     */
    private static void notifySuccess(VolleyCallback callBack, String response) {
        callBack.onSuccess();
    }

    private static void notifyFailure(VolleyCallback callBack, VolleyError error) {
        callBack.onFailed();
    }

    /**
     * These public entry points let other classes fire a VolleyCallback the same way the probe
     * does.
     */
    public static void invokeSuccessCallback(final VolleyCallback callback, String response) {
        notifySuccess(callback, response);
    }

    public static void invokeFailureCallback(final VolleyCallback callback, VolleyError error) {
        notifyFailure(callback, error);
    }


}
