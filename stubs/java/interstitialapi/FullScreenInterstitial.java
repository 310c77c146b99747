package interstitialapi;

import android.app.Activity;
import android.content.Context;

import adload.LoadCallback;
import adsapi.AdLoadRequest;

import com.google.android.gms.internal.ads.Aa;

/** Stand-in for the ad SDK's interstitial ad. */
public abstract class FullScreenInterstitial {
    public static void load(Context context, String adUnitId, AdLoadRequest request, LoadCallback callback) {
        // The context and request go unused, unlike the SDK's loader.
        LoadCallback.deliver(adUnitId, new Aa(), callback);
    }

    public abstract void show(Activity activity);
}
