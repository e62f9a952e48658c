/*
 * When the native ad for the ad row arrives, inflates an ad_unified view, fills its headline,
 * call-to-action and icon from the ad, and places it in the fl_adplaceholder frame inside the
 * holder's contentLayout. QuizCategoryAdapter creates one per ad load for the holder bound at
 * position 1.
 */
package unnamed;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final QuizCategoryAdapter adapter;
    final CategoryViewHolder holder;
    final Context context;

    NativeAdLoadedListener(QuizCategoryAdapter adapter, CategoryViewHolder holder, Context context) {
        this.adapter = adapter;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Hydrate and add the ad to an appropriate ViewGroup.
        FrameLayout frameLayout = holder.contentLayout.findViewById(R.id.fl_adplaceholder);

        // Inflated without a parent, so the view is attached only by the addView at the end.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) View.inflate(context, R.layout.ad_unified, null);

        nativeAd.getVideoController().setVideoLifecycleCallbacks(new NativeAdListener(adapter));


        MediaView mediaView = adView.findViewById(R.id.ad_media);

        // Any ImageView later added to the media view gets adjustViewBounds.
        mediaView.setOnHierarchyChangeListener(new MediaViewHierarchyListener(adapter));

        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon()
                    .getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called after the asset views are registered and filled, so the ad is linked to the views
        // that show it.
        adView.setNativeAd(nativeAd);

        // Clearing first keeps a single ad view in the frame when the row is bound and loaded
        // again.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
