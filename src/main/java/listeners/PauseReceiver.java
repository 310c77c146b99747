/*
 * Pauses the home screen's MediaPlayer on any intent it receives; the action and extras are not
 * read.
 */
package listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.dalravik.aldah_nboih_moroco.modules.home_activity.view.HomeActivity;

/** The home screen's local receiver: an interruption pauses playback. */
public final class PauseReceiver extends BroadcastReceiver {
    public final HomeActivity activity;

    public PauseReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MediaPlayer player = activity.mediaController.player;
        // Only a playing player is paused, so a stopped or idle player gets no pause call.
        if (player.isPlaying()) {
            player.pause();
        }
    }
}
