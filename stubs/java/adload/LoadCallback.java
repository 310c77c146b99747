package adload;

import android.os.Handler;
import android.os.Looper;

import adsapi.AdLoadError;

/** Stand-in for the ad SDK's load callback, and the stand-in's load: no network, no canned ads. */
public abstract class LoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadError error);

    /** On the main thread: the ad when the unit id has the form ca-app-pub-DIGITS/DIGITS, else an error. */
    public static void deliver(String adUnitId, Object ad, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new AdLoadError("Invalid ad unit id: " + adUnitId));
            }
        });
    }
}
