package tasks;

import android.media.MediaPlayer;

import com.dalravik.aldah_nboih_moroco.modules.home_activity.view.HomeActivity;

import shared.PlaybackHelper;

/**
 * Runs on the main Handler every half second: moves the seek bar and the elapsed time while
 * playing, and shows on the action button whether a track plays.
 */
public final class ProgressTask implements Runnable {
    public final HomeActivity activity;

    public ProgressTask(HomeActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MediaPlayer player = activity.mediaController.player;
        // Read once, so the bar, the text and the button all agree.
        boolean playing = player.isPlaying();
        if (playing) {
            int position = player.getCurrentPosition();
            activity.binding.seekBar.setProgress(position);
            activity.binding.elapsedText.setText(PlaybackHelper.formatDuration(position));
        }
        activity.binding.actionButton.setSelected(playing);
        // Reposts itself unconditionally. It runs until removed from the handler.
        activity.handler.postDelayed(this, 500L);
    }
}
