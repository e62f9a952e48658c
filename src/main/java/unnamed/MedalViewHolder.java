/*
 * Holds a medal row's number text, medal image and clickable container, found once at creation so
 * MedalAdapter's bind only sets values and the listener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

final class MedalViewHolder extends RecyclerView.ViewHolder {
    final MedalAdapter adapter;

    TextView numberText;
    ImageView medalIcon;
    FrameLayout container;

    public MedalViewHolder(MedalAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        numberText = view.findViewById(R.id.item_medal_tv_num);
        medalIcon = view.findViewById(R.id.item_medal_imv_medal);
        container = view.findViewById(R.id.item_medal_layout);
    }
}
