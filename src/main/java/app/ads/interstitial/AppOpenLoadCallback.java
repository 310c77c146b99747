/*
 * Receives the outcome of an app-open ad load and writes it into the MyApplication fields that
 * AppAdCallback later reads and clears. Both outcomes reset isLoadingAd, so another load can be
 * started afterwards.
 */
package app.ads.interstitial;

import android.util.Log;

import adload.LoadCallback;
import adsapi.AdLoadError;

import com.dalravik.aldah_nboih_moroco.commen.admob.MyApplication;
import com.google.android.gms.internal.ads.v6;

public final class AppOpenLoadCallback extends LoadCallback {

    public final MyApplication application;

    public AppOpenLoadCallback(MyApplication application){
        this.application = application;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError loadAdError) {
        // Handle the error.
        application.appOpenAd = null;
        application.isLoadingAd = false;
        // A failed load also sets isAppOpenAllowed to false, and nothing in this class sets it
        // back to true on a later success.
        application.isAppOpenAllowed.set(false);

        Log.d("MyApplication", (String) loadAdError.message);

    }

    @Override
    public final void onAdLoaded(Object ad) {
        // Called when an app open ad has loaded.
        application.appOpenAd = (v6) ad;
        application.isLoadingAd = false;
        application.isShowingAd = false;
        Log.d("MyApplication", "App ad was loaded.");

    }
}
