/*
 * Routes full-screen ad lifecycle events to one of two targets chosen by the constructor. Kind 0
 * updates a MyApplication's app-open fields; any other kind forwards to a mediation listener
 * through remote calls. Dismissal and failure to show clear appOpenAd and isShowingAd, and
 * dismissal also starts the next load through MyApplication.loadAd. Remote forwarding checks for
 * the main thread and logs a RemoteException instead of propagating it.
 */
package app.ads.interstitial;

import common.ThreadChecks;

import android.os.RemoteException;
import android.util.Log;

import adlog.AdLog;
import adsapi.FullScreenCallback;

import com.dalravik.aldah_nboih_moroco.commen.admob.MyApplication;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Ac;
import com.google.android.gms.internal.ads.Kt;
import com.google.android.gms.internal.ads.qb;

import mediation.MediationListener;

public final class AppAdCallback extends FullScreenCallback {

    /**
     * Picks the branch in each callback: 0 from the MyApplication constructor, 1 from the adapter
     * constructor; the switches treat any non-zero value as the listener case.
     */
    public final int kind;

    /**
     * Holds either the MyApplication or the listener and is cast back according to kind; the
     * adapter constructor keeps only the listener and drops the adapter argument.
     */
    public final Object target;

    public AppAdCallback(MyApplication application) {
        this.kind = 0;
        this.target = application;
    }

    public AppAdCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationListener listener) {
        this.kind = 1;
        this.target = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                MyApplication application = (MyApplication) target;
                application.appOpenAd = null;
                application.isShowingAd = false;

                MyApplication.loadAd(application);

                Log.d("MyApplication", "App ad was dismissed.");
                return;
            default:
                // The listener is cast to Kt here, so a listener of any other type fails with
                // ClassCastException.
                Kt kt = (Kt) target;
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    ((qb) kt.k).c();
                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                }
                return;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(Ac adError) {
        // Only the application case reacts; a failure to show is ignored for listener targets, and
        // unlike dismissal no reload is started.
        if (this.kind == 0) {
            MyApplication application = (MyApplication) target;
            application.appOpenAd = null;
            application.isShowingAd = false;
            Log.d("MyApplication", (String) adError.c);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                MyApplication application = (MyApplication) target;
                application.isShowingAd = true;
                Log.d("MyApplication", "App ad showed.");
                return;
            default:
                Kt kt = (Kt) target;
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    ((qb) kt.k).q();
                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                }
                return;
        }
    }
}
