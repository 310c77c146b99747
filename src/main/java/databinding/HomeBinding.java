/*
 * Holds references to the home screen's views, one final field each; the constructor only stores
 * them and looks nothing up.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the home screen that HomeActivity and its helpers use.
 */
public final class HomeBinding {
    public final LinearLayout root;
    public final ImageView repeatButton;
    public final ImageView menuButton;
    public final FrameLayout container;
    /**
     * Its selected state shows whether a track is playing; ProgressTask sets it every half second.
     */
    public final ImageView actionButton;
    public final TextView titleText;
    public final TextView durationText;
    /**
     * Shows the playback position as minutes and two-digit seconds, such as 1:05.
     */
    public final TextView elapsedText;
    /**
     * Holds the adapter's rows; ScrollTask finds a row here by adapter position.
     */
    public final RecyclerView trackList;
    /**
     * Its progress is the playback position in milliseconds, written by ProgressTask and passed to
     * seekTo by SeekListener.
     */
    public final SeekBar seekBar;

    public HomeBinding(LinearLayout root, ImageView repeatButton, ImageView menuButton, FrameLayout container,
                       ImageView actionButton, TextView titleText, TextView durationText, TextView elapsedText,
                       RecyclerView trackList, SeekBar seekBar) {
        this.root = root;
        this.repeatButton = repeatButton;
        this.menuButton = menuButton;
        this.container = container;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.durationText = durationText;
        this.elapsedText = elapsedText;
        this.trackList = trackList;
        this.seekBar = seekBar;
    }
}
