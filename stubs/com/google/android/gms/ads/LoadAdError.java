/*
 * Stand-in for part of Google's Mobile Ads SDK, which no package registry here serves: only the
 * members this app calls, so that its code runs without the ad service. Not the real SDK.
 */
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
