package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.interstitial.AppInitializer;

import initialization.InitStatus;

/** Stand-in for the Mobile Ads SDK's entry point: no network; initialisation ends on the main thread. */
public final class MobileAds {
    public static void initialize(Context context, AppInitializer listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitialized(new InitStatus()));
    }
}
