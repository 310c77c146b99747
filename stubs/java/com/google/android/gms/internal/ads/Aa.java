package com.google.android.gms.internal.ads;

import android.app.Activity;

import interstitialapi.FullScreenInterstitial;

import remote.RemoteInterstitialAd;

/** Stand-in for the ad SDK's interstitial. */
public final class Aa extends FullScreenInterstitial {
    public final RemoteInterstitialAd c = new RemoteInterstitialAd();

    @Override
    public void show(Activity activity) {
        c.show(activity);
    }
}
