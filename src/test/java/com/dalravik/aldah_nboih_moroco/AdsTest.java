/*
 * Robolectric tests of the ad flow: the interstitial manager AdManager, the app-open ad tied to
 * the process lifecycle, mediation callback forwarding, and the progress bar hider. Tests read and
 * write AdManager's static fields and the application's ad fields directly. They call the idle
 * helper inherited from AppTest between steps, before checking results.
 */
package com.dalravik.aldah_nboih_moroco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.os.RemoteException;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import adsapi.AdLoadError;
import adsapi.AdLoadRequest;

import app.ads.interstitial.AdManager;
import app.ads.interstitial.AppAdCallback;
import app.ads.interstitial.AppOpenLoadCallback;
import app.ads.interstitial.InterstitialShowCallback;
import app.ads.interstitial.ProgressBarHider;

import com.dalravik.aldah_nboih_moroco.commen.admob.MyApplication;
import com.dalravik.aldah_nboih_moroco.modules.first_page.view.first_page;
import com.dalravik.aldah_nboih_moroco.modules.home_activity.view.HomeActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Aa;
import com.google.android.gms.internal.ads.Kt;
import com.google.android.gms.internal.ads.qb;
import com.google.android.gms.internal.ads.v6;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    private HomeActivity home() {
        Robolectric.buildActivity(first_page.class).setup();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void startInitialisesTheSdkAndLoadsAnInterstitial() {
        // No activity is built here: starting the application alone has set the manager's context
        // and unit id and finished an interstitial load.
        idle(0);
        assertSame(app, AdManager.appContext);
        assertEquals(app.getString(R.string.admob_interstitial_ad_unit_id), AdManager.adUnitId);
        assertTrue(((Aa) AdManager.interstitialAd).c.bridge.j instanceof InterstitialShowCallback);
        assertFalse(AdManager.isLoading);
    }

    @Test
    public void interstitialPausesTheTrackWhileItShows() {
        HomeActivity home = home();
        MediaPlayer player = home.mediaController.player;
        Aa ad = (Aa) AdManager.interstitialAd;
        // With adShownSkip set, the first tap plays without showing the interstitial, as the
        // unchanged ad reference confirms.
        HomeActivity.adShownSkip = true;
        home.binding.trackList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertSame(ad, AdManager.interstitialAd);
        // A tap on a different row shows the interstitial, and once queued work runs, the track is
        // paused behind it.
        home.binding.trackList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(AdManager.adShown);
        idle(100);
        assertFalse(player.isPlaying());

        // Dismissing the ad resumes the track, clears adShown and puts a newly loaded ad in place
        // of the used one.
        ShadowDialog.getLatestDialog().dismiss();
        idle(100);
        assertTrue(player.isPlaying());
        assertFalse(AdManager.adShown);
        assertNotSame(ad, AdManager.interstitialAd);
        assertNotNull(AdManager.interstitialAd);
    }

    @Test
    public void failedLoadOrShowLeavesTheManagerReadyToLoad() {
        HomeActivity home = home();
        Aa ad = (Aa) AdManager.interstitialAd;
        ad.show(home);
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        // Showing the used ad again fails, which clears the ad and adShown and starts a new load
        // at once.
        ad.show(home);
        assertNull(AdManager.interstitialAd);
        assertFalse(AdManager.adShown);
        assertTrue(AdManager.isLoading);

        idle(0);
        AdManager.interstitialAd = null;
        String unitId = AdManager.adUnitId;
        // An unknown unit id makes the load fail, leaving no ad and isLoading false; the saved id
        // is then restored so the next load succeeds.
        AdManager.adUnitId = "test-unit";
        AdManager.loadAd();
        idle(0);
        assertNull(AdManager.interstitialAd);
        assertFalse(AdManager.isLoading);
        AdManager.adUnitId = unitId;
        AdManager.loadAd();
        idle(0);
        assertNotNull(AdManager.interstitialAd);
    }

    private void foreground() {
        // The process lifecycle is cast to LifecycleRegistry so the test can send stop then start,
        // bringing the app back to the foreground.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        idle(0);
    }

    @Test
    public void appOpenAdLoadsInTheForegroundAndShowsTheNextTime() {
        first_page menu = Robolectric.buildActivity(first_page.class).setup().get();
        idle(0);
        // With no app-open ad held, the first return to the foreground loads one.
        app.appOpenAd = null;
        foreground();
        v6 loaded = app.appOpenAd;
        assertNotNull(loaded);
        // While adShown is true the app-open ad is not shown; once it is false, the next return
        // shows it over the menu activity, whose context the dialog wraps.
        AdManager.adShown = true;
        foreground();
        assertFalse(app.isShowingAd);
        AdManager.adShown = false;
        foreground();
        assertTrue(app.isShowingAd);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertSame(menu, ((ContextWrapper) shown.getContext()).getBaseContext());

        // Dismissing clears isShowingAd, and a different ad is loaded in its place.
        shown.dismiss();
        idle(0);
        assertFalse(app.isShowingAd);
        assertNotSame(loaded, app.appOpenAd);
        assertNotNull(app.appOpenAd);
    }

    @Test
    public void failedAppOpenLoadStopsAppOpenAds() {
        app.appOpenAd = null;
        // This load uses an unknown unit and the app's AppOpenLoadCallback. Its failure turns
        // isAppOpenAllowed off, after which a return to the foreground neither loads an ad nor
        // marks a load as running.
        v6.a(app, "test-unit", new AdLoadRequest(null), new AppOpenLoadCallback(app));
        idle(0);
        assertFalse(app.isAppOpenAllowed.get());
        foreground();
        assertNull(app.appOpenAd);
        assertFalse(app.isLoadingAd);
    }

    @Test
    public void mediationForwardsOnTheMainThreadOnly() throws Exception {
        List<String> calls = new ArrayList<>();
        // The anonymous listener records each forwarded call; the one that records closed also
        // throws RemoteException.
        AppAdCallback callback = new AppAdCallback(new AbstractAdViewAdapter(), new Kt(new qb() {
            @Override
            public void c() throws RemoteException {
                calls.add("closed");
                throw new RemoteException("gone");
            }

            @Override
            public void q() {
                calls.add("opened");
            }
        }));
        // On the test's own thread both calls reach the listener in order, and the RemoteException
        // is logged under the Ads tag instead of escaping.
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
        assertEquals(List.of("opened", "closed"), calls);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.throwable instanceof RemoteException));

        // Run on a pool thread, the callback throws IllegalStateException, seen as the
        // ExecutionException's cause, and the listener records nothing new.
        ExecutionException offMain = assertThrows(ExecutionException.class,
                () -> CompletableFuture.runAsync(callback::onAdShowedFullScreenContent).get());
        assertTrue(offMain.getCause() instanceof IllegalStateException);
        assertEquals(2, calls.size());
    }

    @Test
    public void progressBarHidesWhenALoadEnds() {
        ProgressBar loaded = new ProgressBar(app, null, android.R.attr.progressBarStyleHorizontal);
        ProgressBar failed = new ProgressBar(app, null, android.R.attr.progressBarStyleHorizontal);
        // Both bars start indeterminate; a load that succeeds and one that fails must each leave
        // its bar gone and no longer indeterminate.
        loaded.setIndeterminate(true);
        failed.setIndeterminate(true);
        new ProgressBarHider(loaded).onAdLoaded();
        new ProgressBarHider(failed).onAdFailedToLoad(new AdLoadError("no fill"));
        for (ProgressBar bar : new ProgressBar[]{loaded, failed}) {
            assertEquals(View.GONE, bar.getVisibility());
            assertFalse(bar.isIndeterminate());
        }
    }
}
