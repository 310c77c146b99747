/*
 * Keeps one process-wide instance that delivers intents to receivers inside the app. sendBroadcast
 * takes the records listed under the intent's action and keeps those whose IntentFilter matches.
 * It then posts a single Runnable to the main Looper that calls onReceive on each kept record. The
 * return value tells whether any record matched, not whether any was delivered.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Broadcasts inside the app. Registered records are kept per receiver and per action; a send
 * reaches every live record whose filter matches, on the main thread.
 */
public final class LocalBroadcaster {
    private static LocalBroadcaster instance;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> actions = new HashMap<>();

    private LocalBroadcaster(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcaster getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton holds no activity.
            instance = new LocalBroadcaster(context.getApplicationContext());
        }
        return instance;
    }

    /** True when some receiver will get the intent. */
    public boolean sendBroadcast(Intent intent) {
        ArrayList<ReceiverRecord> matched = new ArrayList<>();
        synchronized (receivers) {
            ArrayList<ReceiverRecord> records = actions.get(intent.getAction());
            if (records != null) {
                for (ReceiverRecord record : records) {
                    if (record.filter.match(context.getContentResolver(), intent, false, "LocalBroadcaster") >= 0) {
                        matched.add(record);
                    }
                }
            }
        }
        handler.post(() -> {
            for (ReceiverRecord record : matched) {
                // dead is read when the posted work runs, so a record marked dead between the send
                // and the delivery is skipped.
                if (!record.dead) {
                    record.receiver.onReceive(context, intent);
                }
            }
        });
        return !matched.isEmpty();
    }
}
