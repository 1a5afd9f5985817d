/*
 * Adapts a Socket.IO event to a callback: it takes the event's first argument as a JSONObject and
 * delivers it to the listener on the application's main thread.
 */
package com.mediatek.mcs.socket;

import android.os.Handler;

import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.McsLog;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

public class McsSocketListener implements Emitter.Listener {

    private final OnUpdateListener onUpdateListener;

    public McsSocketListener(OnUpdateListener listener) {
        this.onUpdateListener = listener;
    }

    @Override
    public void call(Object... args) {
        // An event with no arguments is only logged, and the listener is not called.
        if (args.length == 0) {
            McsLog.e("args.length == 0");
        } else {
            // Posting to the main looper means onUpdate always runs on the main thread, whatever
            // thread the socket fires on.
            new Handler(Mcs.getApplicationContext().getMainLooper()).post(() -> {
                onUpdateListener.onUpdate((JSONObject) args[0]);
            });
        }
    }

    public interface OnUpdateListener {
        void onUpdate(JSONObject response);
    }
}
