package com.leyun.xiaomiAdapter.ad;

import error.AdErrorCode;

/**
 * Turns the ad network SDK's errors into the host's error codes.
 */
public final class MiAdLoader {

    /** One error code that carries the SDK's error code, with its external code and message in the message. */
    public static AdErrorCode buildXiaomiAdapterError(int errorCode, String externalErrorCode, String errorMessage) {
        return new AdErrorCode(errorCode, "external code " + externalErrorCode + ": " + errorMessage);
    }
}
