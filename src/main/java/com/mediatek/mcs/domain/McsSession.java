/*
 * Keeps one token in the private mcs_session preferences file and hands it out through a lazily
 * created singleton. User objects hold no state and read the file on every call. So a token saved
 * after a User was made is still seen through that User, and after clearPref getToken returns
 * null.
 */
package com.mediatek.mcs.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.entity.AuthEntity;

/**
 * The signed-in user, kept in the app's SharedPreferences so that it outlives the process.
 */
public class McsSession {
    private static final String TOKEN = "token";
    private static McsSession instance;

    public static synchronized McsSession getInstance() {
        if (instance == null) {
            instance = new McsSession();
        }
        return instance;
    }

    private static SharedPreferences pref() {
        return Mcs.getApplicationContext().getSharedPreferences("mcs_session", Context.MODE_PRIVATE);
    }

    public User getCurrentUser() {
        return new User();
    }

    public void saveTokenResultsToPref(AuthEntity.AccessToken results) {
        // commit writes synchronously, so a request sent right after already sees the new token.
        pref().edit().putString(TOKEN, results.getToken()).commit();
    }

    public static class User {
        public String getToken() {
            return pref().getString(TOKEN, null);
        }

        /**
         * Written at once, because a logout kills the process right after.
         */
        public void clearPref() {
            pref().edit().clear().commit();
        }
    }
}
