/*
 * Holds the container, title and subtitle views of one items_layout row, looked up once when the
 * holder is created so that ItemListAdapter can rebind them cheaply.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ItemViewHolder extends RecyclerView.ViewHolder {
    final ItemListAdapter adapter;
    TextView titleText;
    TextView subtitleText;
    LinearLayout container;

    public ItemViewHolder(ItemListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.container = view.findViewById(R.id.container);
        this.titleText = view.findViewById(R.id.tv_title);
        this.subtitleText = view.findViewById(R.id.tv_subtitle);
    }
}
