package com.velbefen.qr.biz;

import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Requests held in the app's stopped queue, answered as Volley's network and delivery would. */
public final class Requests {

    /** The newest queued request of the given type. */
    @SuppressWarnings("unchecked")
    public static <T extends Request<?>> T queued(Class<T> type) {
        List<Request<?>> found = new ArrayList<>();
        ApiManager.getInstance(null).getRequestQueue().cancelAll(request -> {
            if (type.isInstance(request) && !request.isCanceled()) found.add(request);
            return false;
        });
        found.sort((a, b) -> a.getSequence() - b.getSequence());
        return found.isEmpty() ? null : (T) found.get(found.size() - 1);
    }

    /** Answers a queued request with the server's reply (JSON text, or an object Gson writes). */
    @SuppressWarnings("unchecked")
    public static void answer(Request<?> request, Object reply) {
        BaseRequest<Object> base = (BaseRequest<Object>) request;
        String json = reply instanceof String ? (String) reply : new Gson().toJson(reply);
        base.deliverResponse(base.parseNetworkResponse(new NetworkResponse(json.getBytes())).result);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
