/*
 * A generic callback pair for API results: onResponse receives the value of type T, and onError
 * receives the VolleyError.
 */
package com.velbefen.qr.biz.api;

import com.android.volley.VolleyError;

public interface ApiListener<T> {

    void onResponse(T response);
    void onError(VolleyError volleyError);
}
