package com.mediatek.mcs.exception;

/**
 * Signals an invalid data point, passing a string resource id and an optional cause on to
 * McsException.
 */
public class InvalidDataPointException extends McsException {
    public InvalidDataPointException(int stringResId) {
        super(stringResId);
    }

    public InvalidDataPointException(int stringResId, Throwable throwable) {
        super(stringResId, throwable);
    }
}
