/*
 * Holds one message string with no setter, exposed only through getMessage.
 */
package com.mediatek.mcs.entity.api;

public class ApiMessage {
    private String message;

    public String getMessage() {
        return message;
    }
}
