/*
 * Ad-load callbacks for the native ad row: a failure removes the placeholder entry at index 1 and
 * turns ads off, and a success makes the holder's contentLayout visible.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import android.view.View;

final class AdLoadListener extends AdListener  {
    final QuizCategoryAdapter adapter;
    final CategoryViewHolder holder;

    AdLoadListener(QuizCategoryAdapter adapter, CategoryViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        adapter.categories.remove(1);
        adapter.showAd = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        holder.contentLayout.setVisibility(View.VISIBLE);
    }
}
