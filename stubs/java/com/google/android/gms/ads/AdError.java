/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), written from the calls this
 * project makes. The SDK is not served here and there is no ad network here: every load reports
 * "no fill" (code 3) on the main looper, so callers always hear back and no ad is ever shown.
 */
package com.google.android.gms.ads;

/**
 * Unlike the SDK, there is no getCode or getDomain.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError(code=" + code + ", message=" + message + ", domain=" + domain + ")";
    }
}
