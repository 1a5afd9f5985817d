/*
 * Shows short toasts with the application context from Mcs, so Mcs.initialize has to have run
 * first.
 */
package com.mediatek.mcs.Utils;

import android.widget.Toast;

import com.mediatek.mcs.Mcs;

public class UIUtils {

    public static void toast(int resId) {
        toast(Mcs.getApplicationContext().getString(resId));
    }

    public static void toast(String text) {
        Toast.makeText(Mcs.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
