/*
 * Logs the failure, then toasts either the cloud's own error message from the body or, when there
 * is none, the network-error string.
 */
package com.mediatek.mcs.net;

import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.domain.McsResponse;

/**
 * The error listener of a request whose caller gives none: logs the error and toasts it.
 */
public class RequestErrorListener implements McsResponse.ErrorListener {

    @Override
    public void onError(Exception error) {
        McsLog.e(error);
        UIUtils.toast(RequestUtils.parseMcsNetworkError(error));
    }
}
