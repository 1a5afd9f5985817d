package com.mediatek.mcs.exception;

/**
 * Signals an invalid session, with its message looked up from a string resource id.
 */
public class InvalidSessionException extends McsException {
    public InvalidSessionException(int stringResId) {
        super(stringResId);
    }
}
