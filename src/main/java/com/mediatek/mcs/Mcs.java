/*
 * Holds the application context that every other SDK class reaches through getApplicationContext;
 * until initialize runs, that getter returns null.
 */
package com.mediatek.mcs;

import android.content.Context;

/**
 * The SDK's start: an app calls initialize once, before any other call into the SDK.
 */
public class Mcs {
    private static Context applicationContext;

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
