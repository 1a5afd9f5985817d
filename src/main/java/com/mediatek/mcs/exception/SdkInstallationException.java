package com.mediatek.mcs.exception;

/**
 * Installation-error exception whose constructors forward a resource id, a literal message, or a
 * resource id with a cause to McsException.
 */
public class SdkInstallationException extends McsException {
    public SdkInstallationException(int stringResId) {
        super(stringResId);
    }

    public SdkInstallationException(String message) {
        super(message);
    }

    public SdkInstallationException(int stringResId, Throwable throwable) {
        super(stringResId, throwable);
    }
}
