/*
 * Shows the detail screen's banner ad once it loads, and hides it with GONE if loading fails.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import android.view.View;

import com.syvelix.onthilaixe.activity.DetailTipActivity;
import com.google.android.gms.ads.AdView;

public final class DetailAdVisibilityListener extends AdListener {
    final DetailTipActivity activity;
    final AdView adView;

    public DetailAdVisibilityListener(DetailTipActivity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // GONE also frees the banner's layout space, so a failed load leaves no blank area.
        adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }
}
