/*
 * Binds a list of FlaggedPair entries into items_layout rows, with the key as the title and the
 * value as the subtitle. Selected entries are drawn with bg_shape_1 and white text, and the others
 * on white with black text. A click on a row reaches itemClickListener through ItemClickListener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter {

    public ChapterClickListener itemClickListener;
    private Context context;
    private List<FlaggedPair> items;

    public ItemListAdapter(Context context, List<FlaggedPair> items)
    {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        FlaggedPair item = items.get(position);
        itemViewHolder.titleText.setText(item.key);
        itemViewHolder.subtitleText.setText(item.value);
        // Both branches set the background and both text colours, so a recycled holder never keeps
        // the styling of the row it showed before.
        if(item.selected) {
            itemViewHolder.container.setBackgroundResource(R.drawable.bg_shape_1);
            itemViewHolder.titleText.setTextColor(Color.parseColor("#ffffff"));
            itemViewHolder.subtitleText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            itemViewHolder.container.setBackgroundColor(Color.parseColor("#ffffff"));

            itemViewHolder.titleText.setTextColor(Color.parseColor("#000000"));
            itemViewHolder.subtitleText.setTextColor(Color.parseColor("#000000"));
        }
        // A new listener is attached on every bind, and it reads the position when clicked;
        // itemClickListener must be set by then.
        itemViewHolder.container.setOnClickListener(new ItemClickListener(this, itemViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_layout, viewGroup, false);
        return new ItemViewHolder(this, itemView);
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public final void setItems(List<FlaggedPair> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
