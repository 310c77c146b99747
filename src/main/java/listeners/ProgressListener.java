package listeners;

import android.media.MediaPlayer;

import com.dalravik.aldah_nboih_moroco.modules.home_activity.view.HomeActivity;

/** When a track ends, the next one starts, and no ad interrupts the step. */
public final class ProgressListener implements MediaPlayer.OnCompletionListener {
    public final HomeActivity activity;

    public ProgressListener(HomeActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Set before scrolling, so the row tap that follows offers no interstitial.
        HomeActivity.adShownSkip = true;
        // After the last track, no row is found and playback stops there.
        activity.scrollToTrack(HomeActivity.currentIndex + 1);
    }
}
