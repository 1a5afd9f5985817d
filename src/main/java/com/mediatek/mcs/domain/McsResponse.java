/*
 * Plain callback interfaces through which the SDK's requests hand over their parsed result or
 * their failure.
 */
package com.mediatek.mcs.domain;

/**
 * The callbacks of the SDK's requests.
 */
public class McsResponse {

    public interface SuccessListener<T> {
        void onSuccess(T response);
    }

    /**
     * The error is a VolleyError for a request that failed.
     */
    public interface ErrorListener {
        void onError(Exception error);
    }
}
