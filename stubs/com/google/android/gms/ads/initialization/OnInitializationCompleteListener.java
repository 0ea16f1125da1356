/*
 * Stand-in for part of Google's Mobile Ads SDK, which no package registry here serves: only the
 * members this app calls, so that its code runs without the ad service. Not the real SDK.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
