/*
 * Drives the player screen through Robolectric. Each test builds the menu screen first, which
 * fills the music table with the three bundled tones, and then builds the player screen. It acts
 * by tapping rows, clicking buttons and advancing the main looper. Results are read from the
 * binding, the media controller's current file and the shadowed MediaPlayer, whose durations are
 * the WAV lengths Host registered.
 */
package com.dalravik.aldah_nboih_moroco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.TextView;

import app.ads.interstitial.AdManager;

import broadcast.LocalBroadcaster;

import com.dalravik.aldah_nboih_moroco.modules.first_page.view.first_page;
import com.dalravik.aldah_nboih_moroco.modules.home_activity.view.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import receivers.ActionReceiver;

public class HomeScreenTest extends AppTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private MediaPlayer player;

    @Before
    public void open() {
        Robolectric.buildActivity(first_page.class).setup();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        player = home.mediaController.player;
        // No interstitial comes between the player's steps here.
        AdManager.interstitialAd = null;
        // With the stubbed ad loader, an id not of the form ca-app-pub-DIGITS/DIGITS makes any
        // later load report failure.
        AdManager.adUnitId = "none";
    }

    /**
     * The row must be laid out, or findViewHolderForAdapterPosition gives null and this call
     * throws.
     */
    private TextView row(int index, int id) {
        return home.binding.trackList.findViewHolderForAdapterPosition(index).itemView.findViewById(id);
    }

    private void tap(int index) {
        home.binding.trackList.findViewHolderForAdapterPosition(index).itemView.performClick();
        idle(0);
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        // Gives the click's posted work up to 100 ms of looper time.
        idle(100);
    }

    @Test
    public void listShowsTheTracksInIdOrder() {
        // There are three rows, one per bundled WAV; row 2 is Tone E, whose registered five-second
        // length shows as 0:05.
        assertEquals(3, home.binding.trackList.getAdapter().getItemCount());
        assertEquals("Tone A", row(0, R.id.row_name).getText().toString());
        assertEquals("0:05", row(2, R.id.row_duration).getText().toString());
    }

    @Test
    public void tapPlaysTheTrackThenTogglesIt() {
        // Row 1 is Tone C, four seconds long: 4000 ms becomes the seek bar's maximum and 0:04 the
        // duration text. A second tap on the playing row pauses it, and a third resumes it.
        tap(1);
        assertTrue(player.isPlaying());
        assertEquals("Tone_C.wav", home.mediaController.current);
        assertEquals("Tone C", home.binding.titleText.getText().toString());
        assertEquals("0:04", home.binding.durationText.getText().toString());
        assertEquals(4000, home.binding.seekBar.getMax());
        tap(1);
        assertFalse(player.isPlaying());
        tap(1);
        assertTrue(player.isPlaying());
    }

    @Test
    public void nextAndPreviousCycleThroughTheList() {
        // With no track chosen yet, next starts the first track. Previous from the first wraps to
        // the last, Tone E, and next from the last wraps back to index 0.
        click(R.id.btn_next);
        assertEquals("Tone_A.wav", home.mediaController.current);
        click(R.id.btn_previous);
        assertEquals("Tone_E.wav", home.mediaController.current);
        click(R.id.btn_next);
        assertEquals("Tone_A.wav", home.mediaController.current);
        assertEquals(0, HomeActivity.currentIndex);
    }

    @Test
    public void playButtonStartsTheFirstTrackThenPausesAndShowsWhichItIs() {
        click(R.id.btn_play);
        assertEquals("Tone_A.wav", home.mediaController.current);
        assertTrue(player.isPlaying());
        idle(500);
        assertTrue(home.binding.actionButton.isSelected());
        click(R.id.btn_play);
        assertFalse(player.isPlaying());
        idle(500);
        assertFalse(home.binding.actionButton.isSelected());
    }

    @Test
    public void endOfATrackStartsTheNextWithoutAnAd() {
        tap(0);
        // 3100 ms passes Tone A's three-second end, and completion moves on to the next row, Tone
        // C. With ads kept out, adShownSkip stays false.
        idle(3100);
        assertEquals("Tone_C.wav", home.mediaController.current);
        assertTrue(player.isPlaying());
        assertFalse(HomeActivity.adShownSkip);
    }

    @Test
    public void repeatLoopsAndIsKeptAcrossStarts() {
        click(R.id.btn_repeat);
        assertTrue(home.binding.repeatButton.isSelected());
        tap(0);
        assertTrue(player.isLooping());
        // A fresh player screen reads the stored repeat choice, so the choice outlives the
        // activity instance.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(again.binding.repeatButton.isSelected());
        assertTrue(again.mediaController.player.isLooping());
        click(R.id.btn_repeat);
        assertFalse(player.isLooping());
    }

    @Test
    public void progressFollowsPlaybackAndTheUserSeeks() {
        tap(2);
        idle(1500);
        // After 1500 ms of Tone E the seek bar has passed 1000, and the elapsed text, in whole
        // seconds, reads 0:01.
        assertTrue(home.binding.seekBar.getProgress() >= 1000);
        assertEquals("0:01", home.binding.elapsedText.getText().toString());
        // Calls the listener as a user drag (fromUser true) to 4000 ms, which seeks the player
        // there.
        shadowOf(home.binding.seekBar).getOnSeekBarChangeListener().onProgressChanged(home.binding.seekBar, 4000, true);
        idle(0);
        assertEquals(4000, player.getCurrentPosition());
    }

    @Test
    public void menuShareAndRateOpenTheirScreens() {
        click(R.id.card_share);
        // Share starts a chooser wrapping a send intent whose text ends with the package's store
        // details path. Rate opens the market URI, and menu returns to the menu screen and
        // finishes this one.
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.dalravik.aldah_nboih_moroco"));
        click(R.id.card_rate);
        assertEquals("market://details?id=com.dalravik.aldah_nboih_moroco", shadowOf(home).getNextStartedActivity().getDataString());
        click(R.id.btn_menu);
        assertEquals(first_page.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void noisyAudioPausesPlayback() {
        tap(0);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle(0);
        assertFalse(player.isPlaying());
    }

    @Test
    public void destroyLeavesNoReceiverAndReleasesThePlayer() {
        // After destroy, no ActionReceiver is left with the application and the local broadcaster
        // has no receiver or action entry for pause. The player is in the shadow's END state,
        // which release() sets.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(wrapper -> wrapper.broadcastReceiver instanceof ActionReceiver));
        assertFalse(LocalBroadcaster.getInstance(home).sendBroadcast(new Intent(home.getString(R.string.action_pause))));
        assertNull(LocalBroadcaster.getInstance(home).actions.get(home.getString(R.string.action_pause)));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
