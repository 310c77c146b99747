/*
 * Main screen that lists tracks read from TrackLoader, plays them through MediaController, and
 * shows the current title, duration and seek position. onCreate checks that every required view
 * exists and then builds the binding. It registers a system receiver and a local PauseReceiver,
 * wires click and seek listeners, and posts a ProgressTask on the main looper. onDestroy undoes
 * these steps in turn and releases the player last. It relies on the fields set at the end of
 * onCreate, so it assumes onCreate finished. The three static fields are shared by every instance
 * of the class.
 */
package com.dalravik.aldah_nboih_moroco.modules.home_activity.view;

import tasks.ProgressTask;

import player.MediaController;

import scroll.ScrollTask;

import views.ViewFinder;

import databinding.HomeBinding;

import app.ads.interstitial.AdManager;

import database.TrackLoader;

import adapters.TrackListAdapter;

import listeners.PauseReceiver;
import listeners.ProgressListener;

import callbacks.AudioFocusListener;
import callbacks.ClickHandler;
import callbacks.PlaybackCallback;

import shared.PlaybackHelper;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.aldah_nboih_moroco.R;

import base.BaseActivity;

import broadcast.LocalBroadcaster;
import broadcast.ReceiverRecord;

import clicks.ClickListener;
import clicks.SeekListener;

import registry.ReceiverRegistry;

import java.util.ArrayList;
import java.util.Objects;

public class HomeActivity extends BaseActivity implements PlaybackCallback, AudioFocusListener, ClickHandler {
    /**
     * Built only in onCreate after every required view is found, and it holds just the ten views
     * that the rest of the class uses.
     */
    public HomeBinding binding;
    public MediaController mediaController;
    public PlaybackHelper playbackHelper;
    public boolean looping;
    public Handler handler;
    public ProgressTask progressTask;
    public ReceiverRegistry receiverRegistry;
    /**
     * When true, the next showInterstitialIfAllowed call skips the ad once; that call always
     * resets the flag.
     */
    public static boolean adShownSkip = false;
    public static boolean autoPlay = false;
    /**
     * Static and starting at -1, so the value outlives any one activity instance.
     */
    public static int currentIndex = -1;

    /**
     * The ad is shown only when it is loaded and not already showing. Otherwise a fresh load is
     * requested, so a later call may find it ready.
     */
    public final void showInterstitialIfAllowed() {
        if (!adShownSkip) {
            if (AdManager.interstitialAd != null && !AdManager.adShown) {
                AdManager.interstitialAd.show(this);
            } else {
                Log.d("InterstitialAds", "Ad is not ready or already showing, loading a new ad");
                AdManager.loadAd();
            }
        }

        // Cleared on every path, even when nothing was shown, so one skip request covers exactly
        // one call.
        adShownSkip = false;
    }

    /**
     * Wraps the index around the adapter's range: with 5 items, index 5 becomes 0 and index -1
     * becomes 4. An empty list turns index 0 into 0. requireNonNull throws if no adapter is set
     * yet, so this must run after onCreate.
     */
    public final void scrollToTrack(int index) {
        RecyclerView.Adapter adapter = binding.trackList.getAdapter();
        Objects.requireNonNull(adapter);
        if (adapter.getItemCount() <= index) {
            index = 0;
        } else if (index < 0) {
            index = adapter.getItemCount() - 1;
        }
        if (binding.trackList.getLayoutManager() != null) {
            binding.trackList.getLayoutManager().scrollToPosition(index);
            // After the immediate scroll, a ScrollTask for the same index runs 50 ms later on the
            // list's message queue. Without a layout manager, neither step happens.
            binding.trackList.postDelayed(new ScrollTask(index, 1, this), 50L);
        }
    }

    /**
     * The player's duration feeds both the formatted text and the seek bar maximum, so seek
     * positions use the player's own units. The player must already know its duration when this is
     * called.
     */
    public final void showTrackInfo(String title) {
        binding.durationText.setText(PlaybackHelper.formatDuration(mediaController.player.getDuration()));
        binding.seekBar.setMax(mediaController.player.getDuration());
        binding.titleText.setText(title);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // Holds the id of the view being looked up. When a lookup breaks out of the block, it
        // names the missing view for the exception at the end.
        int id = R.id.btn_repeat;
        // Look up every required view; the first missing one ends up in the exception below.
        bind: {
            ImageView repeatButton = (ImageView) ViewFinder.findView(view, R.id.btn_repeat);
            if (repeatButton == null) break bind;
            id = R.id.btn_menu;
            ImageView menuButton = (ImageView) ViewFinder.findView(view, R.id.btn_menu);
            if (menuButton == null) break bind;
            id = R.id.ad_container;
            FrameLayout container = (FrameLayout) ViewFinder.findView(view, R.id.ad_container);
            if (container == null) break bind;
            id = R.id.btn_next;
            // Some views are only checked for presence here; the next and previous buttons and the
            // two cards are fetched again with findViewById once the content view is set.
            if ((ImageView) ViewFinder.findView(view, R.id.btn_next) == null) break bind;
            id = R.id.btn_play;
            ImageView actionButton = (ImageView) ViewFinder.findView(view, R.id.btn_play);
            if (actionButton == null) break bind;
            id = R.id.btn_previous;
            if ((ImageView) ViewFinder.findView(view, R.id.btn_previous) == null) break bind;
            id = R.id.card_player;
            if ((CardView) ViewFinder.findView(view, R.id.card_player) == null) break bind;
            id = R.id.layout_top;
            if ((LinearLayout) ViewFinder.findView(view, R.id.layout_top) == null) break bind;
            id = R.id.layout_player;
            if ((LinearLayout) ViewFinder.findView(view, R.id.layout_player) == null) break bind;
            // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout) view;
            id = R.id.txt_title;
            TextView titleText = (TextView) ViewFinder.findView(view, R.id.txt_title);
            if (titleText == null) break bind;
            id = R.id.card_rate;
            if ((CardView) ViewFinder.findView(view, R.id.card_rate) == null) break bind;
            id = R.id.txt_duration;
            TextView durationText = (TextView) ViewFinder.findView(view, R.id.txt_duration);
            if (durationText == null) break bind;
            id = R.id.txt_elapsed;
            TextView elapsedText = (TextView) ViewFinder.findView(view, R.id.txt_elapsed);
            if (elapsedText == null) break bind;
            id = R.id.track_list;
            RecyclerView trackList = (RecyclerView) ViewFinder.findView(view, R.id.track_list);
            if (trackList == null) break bind;
            id = R.id.seek_bar;
            SeekBar seekBar = (SeekBar) ViewFinder.findView(view, R.id.seek_bar);
            if (seekBar == null) break bind;
            id = R.id.card_share;
            if ((CardView) ViewFinder.findView(view, R.id.card_share) == null) break bind;

            binding = new HomeBinding(root, repeatButton, menuButton, container, actionButton, titleText,
                    durationText, elapsedText, trackList, seekBar);
            setContentView(root);
            mediaController = new MediaController(this);
            playbackHelper = new PlaybackHelper(this, 17);
            // The repeat button's selected state mirrors the stored looping setting, and the
            // player gets the same setting a few lines below.
            binding.repeatButton.setSelected(playbackHelper.isLooping());
            receiverRegistry = new ReceiverRegistry(this, binding.container, this);
            // Undone in onDestroy through receiverRegistry's context and the same receiver object.
            registerReceiver(receiverRegistry.actionReceiver, new IntentFilter(getString(R.string.action_noisy)));
            LocalBroadcaster localBroadcaster = LocalBroadcaster.getInstance(this);
            PauseReceiver key = receiverRegistry.localReceiver;
            IntentFilter filter = new IntentFilter(getString(R.string.action_pause));
            // Register the local receiver under its own entry and under each action of the filter.
            synchronized (localBroadcaster.receivers) {
                // One record is shared by the per-receiver list and every per-action list, so
                // onDestroy can mark it dead wherever it is referenced. Nothing checks for
                // duplicates, so each call adds another record.
                ReceiverRecord record = new ReceiverRecord(filter, key);
                ArrayList<ReceiverRecord> list = localBroadcaster.receivers.get(key);
                if (list == null) {
                    // Lists are created lazily, sized for a single record.
                    list = new ArrayList<>(1);
                    localBroadcaster.receivers.put(key, list);
                }
                list.add(record);
                for (int actionIndex = 0; actionIndex < filter.countActions(); actionIndex++) {
                    String action = filter.getAction(actionIndex);
                    ArrayList<ReceiverRecord> actionList = localBroadcaster.actions.get(action);
                    if (actionList == null) {
                        actionList = new ArrayList<>(1);
                        localBroadcaster.actions.put(action, actionList);
                    }
                    actionList.add(record);
                }
            }
            // A static reference to this activity is kept in AdManager.
            AdManager.activity = this;
            ArrayList list;
            // try-with-resources closes the loader once the tracks are read, even if reading
            // throws.
            try (TrackLoader loader = new TrackLoader(this, 0)) {
                list = loader.getAllTracks();
            }
            TrackListAdapter adapter = new TrackListAdapter(this, list, this);
            binding.trackList.setLayoutManager(new LinearLayoutManager(this));
            binding.trackList.setAdapter(adapter);
            binding.repeatButton.setOnClickListener(new ClickListener(this, 0));
            binding.menuButton.setOnClickListener(new ClickListener(this, 1));
            binding.seekBar.setOnSeekBarChangeListener(new SeekListener(this));
            mediaController.progressListener = new ProgressListener(this, 1);
            binding.actionButton.setOnClickListener(new ClickListener(this, 2));
            mediaController.player.setLooping(playbackHelper.isLooping());
            // These buttons have no binding field, so they are looked up on the activity, which
            // works only after setContentView.
            findViewById(R.id.btn_next).setOnClickListener(new ClickListener(this, 3));
            findViewById(R.id.btn_previous).setOnClickListener(new ClickListener(this, 4));
            findViewById(R.id.card_share).setOnClickListener(new ClickListener(this, 5));
            findViewById(R.id.card_rate).setOnClickListener(new ClickListener(this, 6));
            (handler = new Handler(Looper.getMainLooper())).post(progressTask = new ProgressTask(this, 14));
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        // Fails onCreate with the resource name of the first missing view, for example the
        // txt_title entry if only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pending posts of the progress task are dropped before the player is released, so the
        // task cannot run against a released player.
        handler.removeCallbacks(progressTask);
        receiverRegistry.context.unregisterReceiver(receiverRegistry.actionReceiver);
        LocalBroadcaster localBroadcaster = LocalBroadcaster.getInstance(receiverRegistry.context);
        PauseReceiver key = receiverRegistry.localReceiver;
        // Drop the local receiver and mark its records dead under every action.
        synchronized (localBroadcaster.receivers) {
            int index;
            ReceiverRecord record;
            // Removing the receiver's entry first means a key that was never registered yields
            // null, and the whole cleanup is skipped.
            ArrayList<ReceiverRecord> list = localBroadcaster.receivers.remove(key);
            if (list != null) {
                for (int recordIndex = list.size() - 1; recordIndex >= 0; recordIndex--) {
                    ReceiverRecord record2 = list.get(recordIndex);
                    record2.dead = true;
                    for (index = 0; index < record2.filter.countActions(); index++) {
                        String action = record2.filter.getAction(index);
                        ArrayList<ReceiverRecord> actionList = localBroadcaster.actions.get(action);
                        if (actionList != null) {
                            // Walking each action list backwards keeps remove(entryIndex) from
                            // skipping the element that shifts into the freed slot.
                            for (int entryIndex = actionList.size() - 1; entryIndex >= 0; entryIndex--) {
                                record = actionList.get(entryIndex);
                                // Matching is by identity, so only records created for this exact
                                // receiver object are removed.
                                if (record.receiver == key) {
                                    record.dead = true;
                                    actionList.remove(entryIndex);
                                }
                            }
                            // Action keys with no records left are dropped, so the actions map
                            // keeps only live actions.
                            if (actionList.size() <= 0) {
                                localBroadcaster.actions.remove(action);
                            }
                        }
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT < 31) {
            // Passing 0, which is PhoneStateListener.LISTEN_NONE, stops call-state updates for
            // this listener; this is done only on releases below API 31.
            receiverRegistry.telephonyManager.listen(receiverRegistry.callStateListener, 0);
        }
        // Released last; the player must not be used after this point.
        mediaController.player.release();
    }
}
