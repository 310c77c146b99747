/*
 * Runs when ad initialization completes: copies the application context and the interstitial ad
 * unit id string resource into AdManager, then requests the first interstitial load; the status
 * argument is not consulted.
 */
package app.ads.interstitial;

import com.dalravik.aldah_nboih_moroco.R;
import com.dalravik.aldah_nboih_moroco.commen.admob.MyApplication;

import initialization.InitStatus;

public final class AppInitializer {
     public final MyApplication application;

    public AppInitializer(MyApplication application) {
        this.application = application;
    }

    public final void onInitialized(InitStatus status) {
        AdManager.appContext = application.getApplicationContext();
        AdManager.adUnitId = AdManager.appContext.getString(R.string.admob_interstitial_ad_unit_id);
        AdManager.loadAd();
    }

}
