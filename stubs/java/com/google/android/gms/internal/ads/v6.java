package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adload.LoadCallback;
import adsapi.AdLoadRequest;
import adsapi.FullScreenCallback;

import remote.CallbackBridge;

/** Stand-in for the ad SDK's app-open ad. */
public final class v6 {
    public final CallbackBridge b = new CallbackBridge(new FullScreenCallback());

    public static void a(Context context, String adUnitId, AdLoadRequest request, LoadCallback callback) {
        // The context and request go unused, unlike the SDK's loader.
        LoadCallback.deliver(adUnitId, new v6(), callback);
    }

    public void c(Activity activity) {
        b.show(activity);
    }
}
