/*
 * Creates the home screen's receivers: an ActionReceiver, which turns any intent into the local
 * pause action, and a PauseReceiver bound to the activity. Below API 31 the constructor also
 * subscribes a CallStateListener to call-state changes through TelephonyManager, so a call sends
 * the same pause action.
 */
package registry;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.FrameLayout;

import com.dalravik.aldah_nboih_moroco.modules.home_activity.view.HomeActivity;

import listeners.CallStateListener;
import listeners.PauseReceiver;
import receivers.ActionReceiver;

/**
 * The receivers of the home screen; below API 31 it also listens to the call state.
 */
public final class ReceiverRegistry {
    public final Context context;
    public final ActionReceiver actionReceiver = new ActionReceiver();
    public final PauseReceiver localReceiver;
    public CallStateListener callStateListener;
    public TelephonyManager telephonyManager;

    public ReceiverRegistry(Context context, FrameLayout container, HomeActivity activity) {
        this.context = context;
        this.localReceiver = new PauseReceiver(activity);
        // From API 31 on, telephonyManager and callStateListener stay null.
        if (Build.VERSION.SDK_INT < 31) {
            telephonyManager = context.getSystemService(TelephonyManager.class);
            callStateListener = new CallStateListener(context);
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
}
