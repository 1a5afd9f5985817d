package com.mediatek.mcs.exception;

/**
 * Network-error exception whose constructors forward either a string resource id with a cause, or
 * a literal message with or without a cause, to McsException.
 */
public class McsNetworkException extends McsException {
    public McsNetworkException(int stringResId, Throwable throwable) {
        super(stringResId, throwable);
    }

    public McsNetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public McsNetworkException(String message) {
        super(message);
    }
}
