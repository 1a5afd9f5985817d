/*
 * Helpers shared by the SDK's requests: one adds the stored token as a Bearer header, the other
 * picks the user-facing text for a failed request.
 */
package com.mediatek.mcs.net;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.R;
import com.mediatek.mcs.domain.McsSession;
import com.mediatek.mcs.entity.api.ApiMessage;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class RequestUtils {

    /**
     * Returns a copy of the headers (or new ones for null) with the stored token's auth header.
     */
    public static Map<String, String> putAuthHeader(Map<String, String> headers) {
        // Copying leaves the caller's map untouched, and a null map gives a map holding only the
        // auth header.
        Map<String, String> authed = headers == null ? new HashMap<>() : new HashMap<>(headers);
        // The token is read at call time, so a token saved by a refresh is used by the next call.
        authed.put("Authorization", "Bearer " + McsSession.getInstance().getCurrentUser().getToken());
        return authed;
    }

    /**
     * The message of the cloud's error body, or a network failure text when there is none.
     */
    public static String parseMcsNetworkError(Exception error) {
        // Only a VolleyError can carry a NetworkResponse; other exceptions, and failures such as
        // NoConnectionError that have no response, fall through to the network text.
        NetworkResponse response = error instanceof VolleyError
                ? ((VolleyError) error).networkResponse : null;
        if (response != null && response.data != null) {
            try {
                ApiMessage message = new Gson().fromJson(
                        new String(response.data, StandardCharsets.UTF_8), ApiMessage.class);
                // A JSON body without a message field also falls through to the network text.
                if (message != null && message.getMessage() != null) {
                    return message.getMessage();
                }
            } catch (JsonParseException ignored) {
                // Not an ApiMessage body.
            }
        }
        return Mcs.getApplicationContext().getString(R.string.error_network);
    }
}
