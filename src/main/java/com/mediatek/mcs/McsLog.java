/*
 * Writes SDK errors to the Android log under one tag; a throwable with a null message is logged
 * with the text null.
 */
package com.mediatek.mcs;

import android.util.Log;

public class McsLog {
    private static final String TAG = "Mcs";

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }
}
