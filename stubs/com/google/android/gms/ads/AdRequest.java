/*
 * Stand-in for part of Google's Mobile Ads SDK, which no package registry here serves: only the
 * members this app calls, so that its code runs without the ad service. Not the real SDK.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
