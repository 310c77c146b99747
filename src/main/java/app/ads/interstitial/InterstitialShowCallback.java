/*
 * Reacts to an interstitial's show lifecycle: it tracks AdManager.adShown, drops the used ad and
 * immediately starts the next load, and coordinates HomeActivity playback around the ad. Showing
 * records in looping whether the player was playing, and dismissal reads that flag to scroll back
 * to the current track.
 */
package app.ads.interstitial;

import android.util.Log;

import adsapi.FullScreenCallback;

import com.dalravik.aldah_nboih_moroco.modules.home_activity.view.HomeActivity;
import com.google.android.gms.internal.ads.Ac;

public final class InterstitialShowCallback extends FullScreenCallback {

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("InterstitialAds", "Ad dismissed");
        AdManager.interstitialAd = null; // Reset the ad
        AdManager.loadAd(); // Load the next ad immediately
        // activity stays null until a screen registers itself; the cast assumes any registered
        // ClickHandler is a HomeActivity.
        if (AdManager.activity != null) {
            HomeActivity activity = ((HomeActivity) AdManager.activity);
            if (activity.looping) {
                activity.scrollToTrack(HomeActivity.currentIndex);
            }
        }
        AdManager.adShown = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(Ac adError) {
        Log.d("InterstitialAds", "Failed to show ad: " + (String) adError.c);
        AdManager.interstitialAd = null; // Reset the ad
        AdManager.adShown = false; // Reset the ad state
        AdManager.loadAd(); // Attempt to load the next ad
    }
    @Override
    public final void onAdClicked() {
        // A click also counts as shown, keeping adShown true until dismissal or a show failure
        // resets it.
        AdManager.adShown = true; // Mark the ad as being shown
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdManager.adShown = true; // Mark the ad as being shown
        Log.d("InterstitialAds", "Ad showed successfully");
        if (AdManager.activity != null) {
            HomeActivity activity = ((HomeActivity) AdManager.activity);
            if (activity.mediaController.player.isPlaying()) {
                activity.looping = true;
                activity.scrollToTrack(HomeActivity.currentIndex);
            } else {
                activity.looping = false;
            }
        }
    }
}
