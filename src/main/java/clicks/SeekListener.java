/*
 * Seeks the home screen's MediaPlayer to the bar's progress, taken as milliseconds, when the user
 * drags the bar.
 */
package clicks;

import android.widget.SeekBar;

import com.dalravik.aldah_nboih_moroco.modules.home_activity.view.HomeActivity;

/** Moves the player to where the user drags the seek bar. */
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final HomeActivity activity;

    public SeekListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by code, such as the periodic position updates, is ignored, so those
        // updates do not seek back.
        if (fromUser) {
            activity.mediaController.player.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
