package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalravik.aldah_nboih_moroco.R;

import broadcast.LocalBroadcaster;

/** Audio becoming noisy (headphones out) sends the local pause action. */
public final class ActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not inspected: any broadcast reaching this receiver pauses playback.
        LocalBroadcaster.getInstance(context).sendBroadcast(new Intent(context.getString(R.string.action_pause)));
    }
}
