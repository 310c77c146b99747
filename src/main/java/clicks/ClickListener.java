/*
 * One OnClickListener class serves the home screen's buttons, with kind fixing which control an
 * instance handles. Playback controls work on the activity's MediaController. Next and previous
 * step from the static HomeActivity.currentIndex and go through scrollToTrack rather than starting
 * the player themselves.
 */
package clicks;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.dalravik.aldah_nboih_moroco.R;
import com.dalravik.aldah_nboih_moroco.modules.first_page.view.first_page;
import com.dalravik.aldah_nboih_moroco.modules.home_activity.view.HomeActivity;

/**
 * The home screen's controls; kind picks the control: 0 repeat, 1 menu, 2 play/pause, 3 next,
 * 4 previous, 5 share, 6 rate.
 */
public final class ClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int kind;

    public ClickListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MediaPlayer player = activity.mediaController.player;
        switch (kind) {
            case 0:
                // The new repeat value comes from the stored preference, not from the player, and
                // is written to both so they stay in step; the button's selected state shows it.
                boolean looping = !activity.playbackHelper.isLooping();
                activity.playbackHelper.setLooping(looping);
                player.setLooping(looping);
                view.setSelected(looping);
                return;
            case 1:
                activity.startActivity(new Intent(activity, first_page.class));
                // finish takes the home screen off the back stack once the menu opens.
                activity.finish();
                return;
            case 2:
                // With no track chosen yet, the first one starts.
                if (activity.mediaController.current == null) {
                    activity.scrollToTrack(0);
                } else {
                    activity.mediaController.toggle();
                }
                return;
            case 3:
                // Example: with currentIndex 2, next asks for row 3 and previous for row 1.
                activity.scrollToTrack(HomeActivity.currentIndex + 1);
                return;
            case 4:
                activity.scrollToTrack(HomeActivity.currentIndex - 1);
                return;
            case 5:
                // The shared text is the app name followed by a store page address built from the
                // package name.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                        activity.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id="
                                + activity.getPackageName());
                activity.startActivity(Intent.createChooser(send, null));
                return;
            default:
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
        }
    }
}
