/*
 * Holds one lazily created Socket.IO client for the address returned by
 * RequestApi.getSocketServer(), shared by all callers.
 */
package com.mediatek.mcs.socket;

import com.mediatek.mcs.net.RequestApi;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

public class McsSocket {
    private static Socket mSocket;

    /**
     * Synchronized so that concurrent first calls create only one socket. If the address is
     * malformed, the socket stays null and is returned as null, and the next call tries again.
     */
    public static synchronized Socket getInstance() {
        if (mSocket == null) {
            try {
                mSocket = IO.socket(RequestApi.getSocketServer());
            } catch (URISyntaxException err) {
                err.printStackTrace();
            }
        }
        return mSocket;
    }

}
