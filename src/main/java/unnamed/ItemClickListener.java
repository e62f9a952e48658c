/*
 * Forwards a click on an item row to ItemListAdapter's itemClickListener, passing the holder's
 * adapter position at the moment of the click.
 */
package unnamed;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final ItemListAdapter adapter;
    final ItemViewHolder holder;

    ItemClickListener(ItemListAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        adapter.itemClickListener.onItemClick(holder.getAdapterPosition());
    }
}
