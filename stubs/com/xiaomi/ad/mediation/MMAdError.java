// Stand-in for the ad network SDK's MMAdError: why a load or show failed.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final int errorCode;
    public final String externalErrorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String externalErrorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.externalErrorCode = externalErrorCode;
        this.errorMessage = errorMessage;
    }
}
