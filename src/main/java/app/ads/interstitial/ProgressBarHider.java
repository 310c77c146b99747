/*
 * Hides a loading spinner once an ad request finishes, loaded or failed, by setting it GONE and
 * stopping its indeterminate animation; clicks are ignored.
 */
package app.ads.interstitial;

import android.view.View;
import android.widget.ProgressBar;

import adsapi.AdEventListener;
import adsapi.AdLoadError;

public final class ProgressBarHider extends AdEventListener {

      public final ProgressBar progressBar;

      public ProgressBarHider(ProgressBar progressBar) {
          this.progressBar = progressBar;
      }

      @Override
      public final void onAdClicked() {
      }

      @Override
      public final void onAdFailedToLoad(AdLoadError error) {
          // Both outcomes run the same two steps, so the bar ends hidden whatever the result.
          progressBar.setVisibility(View.GONE);
          progressBar.setIndeterminate(false);
      }

      @Override
      public final void onAdLoaded() {
          progressBar.setVisibility(View.GONE);
          progressBar.setIndeterminate(false);
      }

}
