/*
 * Keeps a banner ad's visibility in step with its load result: a failed load hides it with GONE
 * and a successful load shows it.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import android.view.View;

import com.syvelix.onthilaixe.activity.CauHoiOnThiActivity;
import com.google.android.gms.ads.AdView;

public final class AdVisibilityListener extends AdListener {
    final CauHoiOnThiActivity activity;
    final AdView adView;

    public AdVisibilityListener(CauHoiOnThiActivity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // GONE rather than INVISIBLE also frees the banner's layout space, so no empty strip stays
        // behind.
        adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }
}
