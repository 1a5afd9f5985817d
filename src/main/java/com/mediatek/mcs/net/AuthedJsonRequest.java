/*
 * Sends a Volley JSON request whose headers come from RequestUtils.putAuthHeader, and handles a
 * 401 by refreshing the token and retrying. The constructor stores the method, url, headers, body
 * and both caller listeners so that resendRequest can rebuild the same request later. On a 401,
 * deliverError posts a SignInRequest to the refresh endpoint instead of passing the error on. If
 * the refresh succeeds, the new token results are saved to the session and the request is resent.
 * If the refresh itself gets a 401, the stored user is cleared and the process is killed; any
 * other refresh error is only shown as a toast.
 */
package com.mediatek.mcs.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.R;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.domain.McsResponse;
import com.mediatek.mcs.domain.McsSession;
import com.mediatek.mcs.entity.AuthEntity;

import java.util.Map;

import org.json.JSONObject;

/**
 * 携带token的请求.
 */
public class AuthedJsonRequest extends JsonObjectRequest {
    private int method;
    private String url;
    private Map<String, String> headers;
    private String requestBody;
    private McsResponse.SuccessListener<JSONObject> listener;
    private McsResponse.ErrorListener errorListener;

    public AuthedJsonRequest(int method, String url,
                             Map<String, String> headers,
                             String requestBody,
                             McsResponse.SuccessListener<JSONObject> listener,
                             McsResponse.ErrorListener errorListener) {

        // The caller's listeners are adapted to Volley types here, and a null error listener is
        // replaced by a default RequestErrorListener.
        super(method, url, requestBody,
                McsRequestHelper.transformListener(listener),
                McsRequestHelper.transformErrorListener(errorListener));
        this.headers = headers;
        // The arguments are kept so that resendRequest can build an identical request after a
        // token refresh.
        initRequest(method, url, headers, requestBody, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Header construction is handed to RequestUtils.putAuthHeader each time Volley asks, using
        // the headers given at construction.
        return RequestUtils.putAuthHeader(headers);
    }

    private void initRequest(int method, String url, Map<String, String> headers,
                             String requestBody,
                             McsResponse.SuccessListener<JSONObject> listener,
                             McsResponse.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.requestBody = requestBody;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void deliverError(VolleyError error) {
        // On a 401 the caller's error listener is not called; the refresh path decides what
        // happens next.
        if (isTokenExpired(error)) {
            requestAccessToken();
        } else {
            super.deliverError(error);
        }
    }

    public boolean isTokenExpired(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        // A null networkResponse, as when no response arrived, counts as not expired, so the error
        // is delivered normally.
        return (networkResponse != null
                && networkResponse.statusCode == 401);
    }

    /**
     * 获取Token失败的监听.
     */
    McsResponse.ErrorListener authTokenErrorListener = error -> {
        McsLog.e(error);
        // A 401 on the refresh call means the stored token was rejected as well, so the user is
        // logged out.
        if (isTokenExpired((VolleyError) error)) {
            UIUtils.toast(R.string.error_token_expired);
            logMeOut();
        } else {
            // The original request is dropped here without notifying the caller's error listener.
            UIUtils.toast(RequestUtils.parseMcsNetworkError(error));
        }
    };

    private void requestAccessToken() {
        SignInRequest request = new SignInRequest(Request.Method.POST,
                RequestApi.REFRESH_ACCESS_TOKEN,
                SignInRequest.getSignInParams(
                        McsSession.getInstance().getCurrentUser().getToken()),
                response -> {
                    AuthEntity.AccessToken accessToken = new Gson()
                            .fromJson(response.toString(), AuthEntity.AccessToken.class);
                    McsSession.getInstance().saveTokenResultsToPref(accessToken.getResults());
                    // The resend happens only after the new token results are saved to the
                    // session.
                    resendRequest();
                }, authTokenErrorListener);
        RequestManager.sendInBackground(request);
    }

    private void resendRequest() {
        // The retry is itself an AuthedJsonRequest, so another 401 on it starts another refresh.
        AuthedJsonRequest request = new AuthedJsonRequest(method, url, headers, requestBody,
                listener, errorListener);
        RequestManager.sendInBackground(request);
    }

    private void logMeOut() {
        McsSession.getInstance().getCurrentUser().clearPref();
        // Killing the app's own process after clearing the stored user means no code after this
        // call runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
