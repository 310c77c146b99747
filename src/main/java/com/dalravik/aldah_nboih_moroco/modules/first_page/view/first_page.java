/*
 * Shows the start screen and, before wiring its buttons, brings the music table in line with the
 * audio files bundled in the app's assets. onCreate opens a TrackLoader and lets scanAssetMusic
 * add a row for each asset audio file not yet stored. It then lets removeMissingTracks delete each
 * row whose path matches no such file. Both passes use the PlaybackHelper in musicLoader, so it
 * must be built before they run. The two menu buttons open HomeActivity and finish this screen,
 * the exit button only finishes it, and the logo and button container pulse without end.
 */
package com.dalravik.aldah_nboih_moroco.modules.first_page.view;

import shared.PlaybackHelper;

import database.TrackLoader;

import model.Track;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dalravik.aldah_nboih_moroco.R;
import com.dalravik.aldah_nboih_moroco.modules.home_activity.view.HomeActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class first_page extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public LinearLayout buttonContainer;
    public ImageView logoView;

    /**
     * Created in onCreate; scanAssetMusic and removeMissingTracks both dereference it, so it must
     * be set before either is called.
     */
    public PlaybackHelper musicLoader;

    /**
     * Scales the view from 0.95 to 1.05 over 1200 ms, then back in REVERSE mode, so one
     * grow-and-shrink cycle takes 2400 ms and repeats forever; the animator is not kept, so
     * nothing here can stop it.
     */
    public static void pulse(View target) {
        ValueAnimator pulseAnimator  = ValueAnimator.ofFloat(0.95f, 1.05f);
        pulseAnimator .setDuration(1200);
        pulseAnimator .setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator .setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator .addUpdateListener(animation -> {
            float scale = (float) animation.getAnimatedValue();
            target.setScaleX(scale);
            target.setScaleY(scale);
        });
        pulseAnimator .start();
    }
    /**
     * Deletes each stored track whose path is not an asset name accepted by isAudioFile. For a
     * track with path song.mp3, finding song.mp3 in the listing continues the outer loop and keeps
     * the row. No match, or an IOException while listing, reaches the delete. The root asset
     * listing is read again for every track.
     */
    public final void removeMissingTracks(TrackLoader loader) {
        final ArrayList<Track> tracks = loader.getAllTracks();

        List<String> names;
        tracks:for (Track track : tracks) {
            try {
                // requireNonNull throws a NullPointerException, which is not caught here, if the
                // listing comes back null.
                names = new ArrayList<>(Arrays.asList(Objects.requireNonNull(
                        ((Activity) musicLoader.activity).getAssets().list(""))));
                for (String name : names) {
                    if (musicLoader.isAudioFile(name)) {
                        if (Objects.equals(track.path, name)) {
                            continue tracks;
                        }
                    }
                }
            } catch (IOException e) {
                // Listing failed; the track is treated as missing.
            }
            // Rows are removed by ID, so tracks sharing a path are each checked and deleted on
            // their own.
            loader.getWritableDatabase().delete("music", "ID=?", new String[]{String.valueOf(track.id)});
        }

        tracks.clear();
    }

    /**
     * Bound to both menu buttons; finish removes this screen, so it is not left under HomeActivity
     * in the task.
     */
    public void move_to_musics(View view)
    {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
    /**
     * Adds one row per asset audio file whose NAME and PATH pair is not yet stored, with FAVORITE
     * 0 and a duration string built from the file's metadata. Name and duration are read before
     * the lookup because the lookup matches on the name too.
     */
    public final void scanAssetMusic(TrackLoader fetchAssetMusic) throws IOException {
        String name, duration;
        AssetManager assets = getAssets();
        String[] files = assets.list("");
        // AssetManager.list may return null; in that case nothing is added.
        if (files == null) return;
        for (String file : files) {
            if (musicLoader.isAudioFile(file)) {
                // openFd only works on assets stored uncompressed; otherwise it throws an
                // IOException that leaves this method and, through onCreate, becomes a
                // RuntimeException.
                try (AssetFileDescriptor fileDescriptor = assets.openFd(file)) {
                    try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                        // Offset and length are needed because the descriptor points into the
                        // packaged file rather than at a separate file.
                        retriever.setDataSource(fileDescriptor.getFileDescriptor(),
                                fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                        int ms;
                        try {
                            ms = Integer.parseInt(retriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_DURATION));
                        } catch (NumberFormatException e) {
                            // A missing or non-numeric duration is listed as 0:00.
                            ms = 0;
                        }
                        name = musicLoader.getTrackName(file);
                        duration = PlaybackHelper.formatDuration(ms);
                    }
                }
                try (Cursor cursor = fetchAssetMusic.getReadableDatabase()
                        .query("music",
                                new String[]{"ID"},
                                "NAME=? AND PATH=?",
                                new String[]{name, file},
                                null, null, null
                        )) {
                    // An existing NAME and PATH pair skips the insert, so running this on every
                    // launch adds no duplicates; CONFLICT_IGNORE also drops the insert silently if
                    // a table constraint rejects it.
                    if (!(cursor.getCount() > 0)) {
                        ContentValues values = new ContentValues();
                        values.put("NAME", name);
                        values.put("PATH", file);
                        values.put("DURATION", duration);
                        values.put("FAVORITE", 0);
                        fetchAssetMusic.getWritableDatabase().insertWithOnConflict(
                                "music", null,
                                values, SQLiteDatabase.CONFLICT_IGNORE);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        // EdgeToEdge lets content draw under the system bars, so the root view is padded by their
        // insets to keep it clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main),
                (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        musicLoader = new PlaybackHelper(this,17);
        // try-with-resources closes the TrackLoader after both passes. Scanning runs first, so
        // newly added rows are also checked against the listing, and an IOException from scanning
        // stops onCreate with a RuntimeException.
        try (TrackLoader fetchAssetMusic = new TrackLoader(this, 0)) {
            // Sync the music table with the audio files bundled in assets.
            scanAssetMusic(fetchAssetMusic);
            removeMissingTracks(fetchAssetMusic);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        
        buttonContainer = findViewById(R.id.buttonContainer);
        logoView = findViewById(R.id.logo);

        findViewById(R.id.btnMenu).setOnClickListener(v -> {
            // Shrinks to 30% over 200 ms with overshoot, then regrows over 300 ms; move_to_musics
            // is called right after starting it, without waiting for the end action.
            v.animate().scaleX(0.3f).scaleY(0.3f).setInterpolator(new OvershootInterpolator ()).setDuration(200).withEndAction(() ->
                    v.animate().scaleX(1f).scaleY(1f).setInterpolator(new DecelerateInterpolator ()).setDuration(300).start()).start();
            move_to_musics(v);
        });

        findViewById(R.id.btnOptions).setOnClickListener(v -> {
            // Looks the button up again rather than using v, which is the same clicked view.
            findViewById(R.id.btnOptions).animate().scaleX(0.3f).scaleY(0.3f).setInterpolator(new OvershootInterpolator ()).setDuration(200).withEndAction(() ->
                    findViewById(R.id.btnOptions).animate().scaleX(1f).scaleY(1f).setInterpolator(new DecelerateInterpolator ()).setDuration(300).start()).start();
            move_to_musics(v);
        });

        findViewById(R.id.exitBtn).setOnClickListener(v -> {
            v.animate().scaleX(0.3f).scaleY(0.3f).setInterpolator(new OvershootInterpolator ()).setDuration(200).withEndAction(() ->
                    v.animate().scaleX(1f).scaleY(1f).setInterpolator(new DecelerateInterpolator ()).setDuration(300).start()).start();
            
            // Closes only this activity, right after starting the press animation.
            finish();
        });
        

        // Apply pulse only to relevant views
        pulse(logoView);
        pulse(buttonContainer);

    }

}
