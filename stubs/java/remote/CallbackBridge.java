package remote;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import adsapi.FullScreenCallback;

import com.google.android.gms.internal.ads.Ac;

/**
 * Stand-in for the ad SDK's bridge to an ad's content callback. Showing opens a plain full-screen
 * placeholder, a dialog that says "Ad" and closes on a tap or back; an ad shows once.
 */
public final class CallbackBridge {
    public FullScreenCallback j;
    public boolean shown;

    public CallbackBridge(FullScreenCallback callback) {
        this.j = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            j.onAdFailedToShowFullScreenContent(new Ac("The ad has already been shown."));
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Ad");
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> j.onAdDismissedFullScreenContent());
        dialog.show();
        j.onAdShowedFullScreenContent();
    }
}
