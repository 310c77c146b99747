/*
 * Starts the Google Mobile Ads SDK once per process and manages a single object held in appOpenAd.
 * onCreate registers this class as a process lifecycle observer and as an activity lifecycle
 * callback. As a result, onStart runs each time the app as a whole returns to the foreground,
 * while the activity callbacks keep a weak reference to the latest visible activity. onStart
 * either asks loadAd for a new object or attaches an AppAdCallback and passes the tracked activity
 * to appOpenAd. AppInitializer, AppOpenLoadCallback and AppAdCallback are each given this
 * instance, so the public flags here form state they can reach.
 */
package com.dalravik.aldah_nboih_moroco.commen.admob;

import app.ads.interstitial.AdManager;
import app.ads.interstitial.AppAdCallback;
import app.ads.interstitial.AppInitializer;
import app.ads.interstitial.AppOpenLoadCallback;

import adsapi.AdLoadRequest;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dalravik.aldah_nboih_moroco.R;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.v6;

import shared.PlaybackHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MyApplication extends Application implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Set by the first getAndSet in onCreate, so a repeated onCreate on the same instance skips
     * SDK initialization.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * When false, onStart returns at once without loading or passing anything on; this class only
     * reads it.
     */
    public final AtomicBoolean isAppOpenAllowed = new AtomicBoolean(true);

    /**
     * This class never assigns a non-null value itself; onStart and loadAd treat null as nothing
     * available.
     */
    public v6 appOpenAd = null;
    /**
     * Set true just before the request in requestAd, and reset to false in this class only when
     * that request throws.
     */
    public boolean isLoadingAd = false;
    public boolean isShowingAd = false;

    /**
     * Held weakly so a finished activity can still be garbage collected; onActivityDestroyed also
     * drops it when the destroyed activity is the tracked one.
     */
    public WeakReference currentActivity;

    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {}

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {}

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {}

    /**
     * ProcessLifecycleOwner calls this when the whole app moves to the foreground, not on every
     * activity start.
     */
    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        // Only act while app open ads are allowed.
        if (!isAppOpenAllowed.get()) {
            return;
        }

        // Don't show the ad if another ad blocks it, one is already showing, or none is loaded or loading.
        if (AdManager.adShown || isShowingAd || appOpenAd == null && !isLoadingAd) {
            // Request a new ad instead.
            Log.d("MyApplication", "App cannot show ad. Fetching new ad.");
            MyApplication.loadAd(this);
            return;
        }

        Log.d("MyApplication", "App will show ad.");
        AppAdCallback showCallback = new AppAdCallback(this);
        if (appOpenAd != null) {
            // The callback is attached before the activity is passed on, so it is already in place
            // when appOpenAd.c runs.
            appOpenAd.b.j = showCallback;
        }

        // The reference may be null or already cleared, in which case nothing is passed on.
        Activity activity = currentActivity != null ? (Activity) currentActivity.get() : null;
        if (activity != null && appOpenAd != null) {
            appOpenAd.c(activity);
        }
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {}

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {}

    @Override
    public final void onCreate() {
        super.onCreate();

        // Initialize the Google Mobile Ads SDK only once.
        if (!initialized.getAndSet(true)) {
            MobileAds.initialize(
                    this,
                    new AppInitializer(this)
            );
        }

        // Register the ProcessLifecycleOwner observer for foreground events.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Register activity lifecycle callbacks to track the current activity.
        registerActivityLifecycleCallbacks(this);
    }

    public final static int DEFAULT_VALUE = 0;

    /**
     * Returns early when appOpenAd is allowed and stored, or when a load is running; otherwise
     * reads the ad unit id from resources and hands it to requestAd.
     */
    public static void loadAd(
            @NonNull MyApplication application
    ) {
        // Do not load an ad if one is available or one is already loading.
        if (application.isAppOpenAllowed.get() && application.appOpenAd != null || application.isLoadingAd) {
            return;
        }

        String adUnitId = application.getString(R.string.admob_app_open_ad_unit_id);
        application.requestAd(adUnitId);
    }

    private void requestAd(
            @NonNull String adUnitId) {
        // Set before the request so that a second loadAd made while this one is pending returns
        // early.
        isLoadingAd = true;
        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);

        PlaybackHelper playbackHelper = new PlaybackHelper(26);
        AdLoadRequest req = new AdLoadRequest(playbackHelper);
        Log.d("MyApplication", "Requesting app ad with: " + req);

        // Only an exception thrown synchronously clears isLoadingAd here; anything reported later
        // goes to loadCallback.
        try {
            v6.a(this, adUnitId, req, loadCallback);
        } catch (Exception e) {
            // Catch any potential exceptions during ad loading request
            Log.d("MyApplication", "Failed to load ad: " + e.getMessage());
            isLoadingAd = false;
        }
    }


    // --- Activity Lifecycle Callback Implementations ---
    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}
    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        // Compares by identity, so destroying some other activity keeps the current reference.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity = null;
        }
    }
    @Override
    public final void onActivityPaused(@NonNull Activity activity) {}
    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        // Resuming always replaces the reference, even while isShowingAd is true, unlike
        // onActivityStarted.
        currentActivity = new WeakReference(activity);
    }
    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        // While isShowingAd is set, a newly started activity does not replace the tracked one.
        if (!isShowingAd) {
            currentActivity = new WeakReference(activity);
        }
    }
    @Override
    public final void onActivityStopped(@NonNull Activity activity) {}
}
