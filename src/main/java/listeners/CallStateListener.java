/*
 * Sends the local pause action through LocalBroadcaster, using the action string from resources,
 * whenever the call state leaves idle.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.dalravik.aldah_nboih_moroco.R;

import broadcast.LocalBroadcaster;

/** A ringing or active call sends the local pause action. */
public final class CallStateListener extends PhoneStateListener {
    public final Context context;

    public CallStateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        // Ringing and off-hook both send the pause; a return to idle sends nothing.
        if (state != TelephonyManager.CALL_STATE_IDLE) {
            LocalBroadcaster.getInstance(context).sendBroadcast(new Intent(context.getString(R.string.action_pause)));
        }
    }
}
