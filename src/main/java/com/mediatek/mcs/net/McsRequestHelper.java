/*
 * Adapts the SDK's success and error listeners to Volley's listener types, and the error adapter
 * falls back to a new RequestErrorListener when given null.
 */
package com.mediatek.mcs.net;

import com.android.volley.Response;
import com.mediatek.mcs.domain.McsResponse;

import org.json.JSONObject;

public class McsRequestHelper {

    public static Response.Listener<JSONObject> transformListener(final McsResponse.SuccessListener<JSONObject> listener) {
        return listener::onSuccess;
    }

    public static Response.ErrorListener transformErrorListener(final McsResponse.ErrorListener listener) {
        final McsResponse.ErrorListener _listener;
        if (listener == null) {
            _listener = new RequestErrorListener();
        } else {
            _listener = listener;
        }

        // The lambda captures the chosen _listener, so the null check runs once, when the listener
        // is adapted, not on each error.
        return error -> _listener.onError(error);
    }

}
