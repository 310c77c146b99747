package player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;
import java.io.UncheckedIOException;

import listeners.ProgressListener;

/**
 * The player of the home screen: plays the bundled audio from the assets.
 */
public final class MediaController {
    public final Context context;
    public final MediaPlayer player = new MediaPlayer();
    public ProgressListener progressListener;
    /** The asset being played, null before the first track. */
    public String current;

    public MediaController(Context context) {
        this.context = context;
        // progressListener is read when a track completes. It may be set after construction but
        // must be set before a track ends.
        player.setOnCompletionListener(mp -> progressListener.onCompletion(mp));
    }

    /** Starts the asset file from its beginning; the repeat setting carries over. */
    public void play(String path) {
        // reset clears looping, so the value is read first and put back afterwards.
        boolean looping = player.isLooping();
        player.reset();
        // The descriptor may be closed once setDataSource returns, so try-with-resources closes it
        // after prepare.
        try (AssetFileDescriptor fd = context.getAssets().openFd(path)) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.prepare();
        } catch (IOException e) {
            // A missing or unreadable asset throws unchecked, and current is left unchanged.
            throw new UncheckedIOException(e);
        }
        // Set only after a successful prepare.
        current = path;
        player.setLooping(looping);
        player.start();
    }

    /** Pauses a playing track, resumes a paused one. */
    public void toggle() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }
}
