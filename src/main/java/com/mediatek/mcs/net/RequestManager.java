/*
 * Creates the single Volley queue on first use from the SDK's application context, so
 * Mcs.initialize must run first; synchronized keeps two first callers from building two queues.
 */
package com.mediatek.mcs.net;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.mediatek.mcs.Mcs;

/**
 * Sends the SDK's requests on one Volley queue, which delivers on the main thread.
 */
public class RequestManager {
    private static RequestQueue queue;

    public static synchronized void sendInBackground(Request<?> request) {
        if (queue == null) {
            queue = Volley.newRequestQueue(Mcs.getApplicationContext());
        }
        queue.add(request);
    }
}
