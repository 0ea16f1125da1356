/*
 * Stand-in for part of Google's Mobile Ads SDK, which no package registry here serves: only the
 * members this app calls, so that its code runs without the ad service. Not the real SDK.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    private MobileAds() {
    }

    /** Posts the completion to the main looper with one adapter status: this stand-in's own. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        final long started = SystemClock.uptimeMillis();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final int latency = (int) (SystemClock.uptimeMillis() - started);
                final AdapterStatus status = new AdapterStatus() {
                    @Override
                    public String getDescription() {
                        return "Mobile Ads stand-in, no ad network";
                    }

                    @Override
                    public int getLatency() {
                        return latency;
                    }
                };
                listener.onInitializationComplete(new InitializationStatus() {
                    @Override
                    public Map<String, AdapterStatus> getAdapterStatusMap() {
                        return Collections.singletonMap(MobileAds.class.getName(), status);
                    }
                });
            }
        });
    }
}
