/*
 * Gson fills token from the nested results object, and callers reach it through getResults, which
 * yields another AccessToken.
 */
package com.mediatek.mcs.entity;

import com.mediatek.mcs.entity.api.ApiResults;

/**
 * Answers of the cloud's auth service.
 */
public class AuthEntity {

    /**
     * A token answer: {"results": {"token": "..."}}.
     */
    public static class AccessToken extends ApiResults<AccessToken> {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
