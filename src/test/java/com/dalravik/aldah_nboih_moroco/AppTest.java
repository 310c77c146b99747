/*
 * Before each test it clears the ad manager's and player screen's static fields and the local
 * broadcaster's receiver and action tables. It then has Host register each bundled WAV's duration
 * with Robolectric's media shadows and start the androidx.startup provider.
 */
package com.dalravik.aldah_nboih_moroco;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads.interstitial.AdManager;

import broadcast.LocalBroadcaster;

import com.dalravik.aldah_nboih_moroco.modules.home_activity.view.HomeActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app under the host; the static state that outlives one test starts anew. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startHost() throws Exception {
        AdManager.interstitialAd = null;
        AdManager.isLoading = false;
        AdManager.adShown = false;
        HomeActivity.currentIndex = -1;
        HomeActivity.adShownSkip = false;
        LocalBroadcaster.getInstance(RuntimeEnvironment.getApplication()).receivers.clear();
        LocalBroadcaster.getInstance(RuntimeEnvironment.getApplication()).actions.clear();
        Host.start();
    }

    static void idle(long ms) {
        // Advances the paused main looper's clock by ms, running every task due by then, delayed
        // posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
