package com.dalravik.aldah_nboih_moroco;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaMetadataRetriever;

import androidx.startup.InitializationProvider;

import java.io.BufferedInputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part that a device does and Robolectric does not: the media facts of the bundled
 * audio, read from the files themselves, and the start of the manifest's provider.
 */
public final class Host {
    public static void start() throws Exception {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        // An asset's file descriptor is the package's; its offset names the asset.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        // list("") names only the entries at the asset root; files in subfolders are not read.
        for (String name : assets.list("")) {
            if (!name.endsWith(".wav")) {
                continue;
            }
            try (AssetFileDescriptor fd = assets.openFd(name);
                 AudioInputStream audio = AudioSystem.getAudioInputStream(new BufferedInputStream(assets.open(name)))) {
                // Length in ms is frames over frame rate: 132300 frames at 44100 per second give
                // 3000; the cast drops any fraction.
                int ms = (int) (audio.getFrameLength() * 1000 / audio.getFormat().getFrameRate());
                // Built from the same descriptor, offset and length that opening this asset gives,
                // so the transform above yields the same key.
                DataSource source = DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
                // The player reports this length and prepares with no delay.
                ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(ms, 0));
            }
        }
        // Runs the androidx.startup initializers listed under the manifest's provider.
        Robolectric.setupContentProvider(InitializationProvider.class);
    }
}
