/*
 * A JsonObjectRequest whose listeners are the SDK's McsResponse types, converted by
 * McsRequestHelper; it adds no headers of its own.
 */
package com.mediatek.mcs.net;

import com.android.volley.toolbox.JsonObjectRequest;
import com.mediatek.mcs.domain.McsResponse;

import java.util.Collections;

import org.json.JSONObject;

/**
 * A JSON request sent without the auth header, such as the token refresh.
 */
public class SignInRequest extends JsonObjectRequest {

    public SignInRequest(int method, String url, JSONObject params,
                         McsResponse.SuccessListener<JSONObject> listener,
                         McsResponse.ErrorListener errorListener) {
        super(method, url, params,
                McsRequestHelper.transformListener(listener),
                McsRequestHelper.transformErrorListener(errorListener));
    }

    /**
     * Builds the one-field body {"token": ...}, the field that CloudStub's /oauth/token handler
     * reads.
     */
    public static JSONObject getSignInParams(String token) {
        return new JSONObject(Collections.singletonMap("token", token));
    }
}
