/*
 * SERVER is read once when the class loads, while getSocketServer reads its property on every
 * call. Changing mcs.server later therefore leaves REFRESH_ACCESS_TOKEN and the image prefix
 * unchanged.
 */
package com.mediatek.mcs.net;

/**
 * The cloud's addresses, a setting: the system properties mcs.server (http://host:port of the
 * API) and mcs.socket (the socket.io server), set before the SDK's first request.
 */
public class RequestApi {
    private static final String SERVER = System.getProperty("mcs.server", "http://127.0.0.1:8080");

    public static final String REFRESH_ACCESS_TOKEN = SERVER + "/oauth/token";

    public static String getImageServerPrefix() {
        return SERVER + "/images/";
    }

    public static String getSocketServer() {
        return System.getProperty("mcs.socket", "http://127.0.0.1:8081");
    }
}
