package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one medal row's views, looked up once when the row is inflated.
 */
final class MedalViewHolder extends RecyclerView.ViewHolder {
    final MedalAdapter adapter;

    TextView numberText;
    ImageView medalIcon;
    FrameLayout container;

    public MedalViewHolder(MedalAdapter holder, View view) {
        super(view);
        // The parameter named holder is the owning adapter.
        this.adapter = holder;
        numberText = (TextView) view.findViewById(R.id.item_medal_tv_num);
        medalIcon = (ImageView) view.findViewById(R.id.item_medal_imv_medal);
        container = (FrameLayout) view.findViewById(R.id.item_medal_layout);
    }
}
