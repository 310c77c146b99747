/*
 * Keeps static state for one interstitial ad and starts its load. InterstitialLoadCallback and
 * InterstitialShowCallback update and reset these fields, and appContext and adUnitId must be set
 * before loadAd runs.
 */
package app.ads.interstitial;

import android.content.Context;
import android.util.Log;

import adsapi.AdLoadRequest;

import callbacks.ClickHandler;

import interstitialapi.FullScreenInterstitial;

import java.util.concurrent.atomic.AtomicBoolean;

import shared.PlaybackHelper;

public abstract class AdManager {
    public static FullScreenInterstitial interstitialAd;
    public static String adUnitId;
    public static Context appContext;
    public static boolean isLoading = false;

    public static ClickHandler activity;

    public static Boolean adShown = Boolean.FALSE;

    public static final AtomicBoolean canLoad = new AtomicBoolean(true);

    public static void loadAd() {
        // Skips the load while an ad is held or a load is in flight, so repeated calls never stack
        // requests; InterstitialLoadCallback clears isLoading on either outcome.
        if (interstitialAd != null || isLoading) return;
        isLoading = true;

        PlaybackHelper helper = new PlaybackHelper(26);
        AdLoadRequest adRequest = new AdLoadRequest(helper);

        try {
            FullScreenInterstitial.load(appContext, adUnitId, adRequest, new InterstitialLoadCallback());
        } catch (Exception e) {
            Log.e("InterstitialAds", "Exception during ad load", e);
        }
    }
}
