/*
 * Receives the interstitial load result and stores it in AdManager. On success it attaches an
 * InterstitialShowCallback to the loaded ad so that show events reach it; on failure it clears the
 * ad and isLoading so a later loadAd can retry.
 */
package app.ads.interstitial;

import android.os.RemoteException;
import android.util.Log;

import adload.LoadCallback;
import adlog.AdLog;
import adsapi.AdLoadError;

import com.google.android.gms.internal.ads.Aa;

import interstitialapi.FullScreenInterstitial;

import remote.CallbackBridge;
import remote.RemoteInterstitialAd;

public final class InterstitialLoadCallback extends LoadCallback {
    @Override
    public final void onAdFailedToLoad(AdLoadError loadAdError) {
        AdManager.interstitialAd = null;
        AdManager.isLoading = false;
        Log.d("InterstitialAds", "Failed to load ad: " + (String) loadAdError.message);
        AdManager.canLoad.set(true);
    }

    @Override
    public final void onAdLoaded(Object o) {
        FullScreenInterstitial ad = AdManager.interstitialAd = (FullScreenInterstitial) o; // Assign the ad to the interstitialAd variable
        AdManager.isLoading = false;
        InterstitialShowCallback interstitialShowCallback = new InterstitialShowCallback();
        // Reaches the remote object through Aa's field c; when c is null no show callback is
        // attached, so show and dismiss events for this ad go unreported.
        Aa aa = (Aa) ad;
        try {
            RemoteInterstitialAd remoteAd = aa.c;
            if (remoteAd != null) {
                remoteAd.setContentCallback(new CallbackBridge(interstitialShowCallback));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
        Log.d("InterstitialAds", "Ad loaded successfully");
    }
}
