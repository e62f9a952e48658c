/*
 * Holds the views of one category_topic row, looked up once when the holder is created so that
 * QuizCategoryAdapter can bind a topic or a native ad into it without searching the view tree
 * again.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

final class CategoryViewHolder extends RecyclerView.ViewHolder {
    FrameLayout adLayout;
    final QuizCategoryAdapter adapter;
    RelativeLayout contentLayout;
    LinearLayout container;
    TextView titleText;
    ImageView iconView;
    ImageView backgroundView;
    TextView percentText;
    CircularProgressBar progressBar;

    public CategoryViewHolder(QuizCategoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleText = itemView.findViewById(R.id.title);
        this.percentText = itemView.findViewById(R.id.percentage);
        this.container = itemView.findViewById(R.id.topic_container);
        this.progressBar = itemView.findViewById(R.id.circular_progress);
        this.iconView = itemView.findViewById(R.id.img_icon);
        this.backgroundView = itemView.findViewById(R.id.img_category_item);
        // Topic rows show adLayout and hide contentLayout; the ad row hides both until
        // AdLoadListener shows contentLayout, where NativeAdLoadedListener places the ad.
        this.adLayout = itemView.findViewById(R.id.fl_content);
        this.contentLayout = itemView.findViewById(R.id.content_layout);

    }
}
