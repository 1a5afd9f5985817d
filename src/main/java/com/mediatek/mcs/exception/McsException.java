package com.mediatek.mcs.exception;

import com.mediatek.mcs.Mcs;

/**
 * Base class for MCS API SDK exceptions.
 */
public class McsException extends Exception {
    /**
     * Create a new exception whose detail message is the string resource
     * with the given id, and with the specified cause.
     */
    public McsException(int stringResId, Throwable throwable) {
        // Resolves the message through the Mcs application context. That context must be available
        // before any constructor taking a resource id runs.
        super(Mcs.getApplicationContext().getString(stringResId), throwable);
    }

    public McsException(int stringResId) {
        super(Mcs.getApplicationContext().getString(stringResId));
    }

    /**
     * Create a new exception with the specified detail message.
     */
    public McsException(String message) {
        super(message);
    }

    /**
     * Create a new exception with the specified detail message
     * and cause.
     */
    public McsException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates a new exception with the specified cause.
     */
    public McsException(Throwable cause) {
        super(cause);
    }

    /**
     * Create a new exception.
     */
    public McsException() {
        super();
    }
}
