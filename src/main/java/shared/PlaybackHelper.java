package shared;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import androidx.core.view.ContentInfoCompat;

import java.util.Locale;

import views.ContentBuilder;

/**
 * One helper whose kind picks its role: 26 the ad request options, 17 the screen's helper (audio
 * files, track names, the repeat setting), 14 holds an IME content payload, 2 builds content on
 * API 31 and later.
 */
public final class PlaybackHelper implements ContentBuilder {
    public final int kind;
    public final Object activity;
    public final Object payload;

    public PlaybackHelper(int kind) {
        this(null, kind);
    }

    public PlaybackHelper(Object target, int kind) {
        this.kind = kind;
        // Only kind 17 keeps the target as the activity, which the preferences need.
        this.activity = kind == 17 ? target : null;
        // For kind 2 the target must be a ClipData wrapped in the platform builder (API 31 and
        // later). Other kinds keep the target as is.
        this.payload = kind == 2 ? new ContentInfo.Builder((ClipData) target, ContentInfo.SOURCE_INPUT_METHOD) : target;
    }

    public boolean isAudioFile(String name) {
        // Case-insensitive through ROOT lowercasing. At least one character is needed before the
        // dot, so ".mp3" alone is rejected.
        return name.toLowerCase(Locale.ROOT).matches(".+\\.(mp3|wav|ogg|m4a|aac|flac)");
    }

    /** The file name without its extension, underscores read as spaces. */
    public String getTrackName(String file) {
        int dot = file.lastIndexOf('.');
        // dot > 0 keeps a leading-dot name whole. For example, "my_song.mp3" gives "my song".
        return (dot > 0 ? file.substring(0, dot) : file).replace('_', ' ');
    }

    /** Minutes and two-digit seconds, as 1:05. */
    public static String formatDuration(int ms) {
        // 65000 ms gives 1:05. Minutes are not capped: 3725000 gives 62:05.
        return String.format(Locale.ROOT, "%d:%02d", ms / 60000, ms / 1000 % 60);
    }

    private SharedPreferences preferences() {
        // Needs activity to be a Context, which holds for kind 17 only.
        return ((Context) activity).getSharedPreferences("player", Context.MODE_PRIVATE);
    }

    public boolean isLooping() {
        return preferences().getBoolean("looping", false);
    }

    public void setLooping(boolean looping) {
        preferences().edit().putBoolean("looping", looping).apply();
    }

    /**
     * These builder methods are valid for kind 2 only; payload is cast to the platform builder.
     */
    @Override
    public void setLinkUri(Uri linkUri) {
        ((ContentInfo.Builder) payload).setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) payload).setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) payload).build());
    }
}
