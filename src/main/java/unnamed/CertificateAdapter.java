/*
 * Shows a list of FlaggedPair entries as rows: the title is "Bằng " plus the key, the subtitle is
 * the value, and an icon is visible only when selected is true. A tap goes to
 * DelayedClickListener, which waits 220 ms and then runs ClickRunnable. ClickRunnable passes the
 * row's position at that moment to the static itemClickListener. Because the listener is static,
 * every instance shares it, and it must be set through setItemClickListener before a delayed run
 * fires.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class CertificateAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<FlaggedPair> items;
    /**
     * Static, so ClickRunnable can reach it without holding an adapter; the last value set applies
     * to all adapters.
     */
    static LevelSelectionListener itemClickListener;
    private static String defaultTitle = "";


    public CertificateAdapter(Activity activity, List<FlaggedPair> items) {
        this.activity = activity;
        this.items = items;
    }

    public static void setItemClickListener(LevelSelectionListener itemClickListener) {
        CertificateAdapter.itemClickListener = itemClickListener;
    }

    /**
     * Keeps the given list reference as is and redraws every row.
     */
    public final void setItems(List<FlaggedPair> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed as null, so the row's root gets no layout params from the
        // RecyclerView.
        View convertView = activity.getLayoutInflater().inflate(2131492926, null);
        return new CertificateViewHolder(this, convertView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CertificateViewHolder viewHolder = (CertificateViewHolder) holder;
        FlaggedPair item = items.get(i);
        viewHolder.titleView.setText("Bằng " + item.key);
        viewHolder.subtitleView.setText(item.value);

        if (item.selected) {
            viewHolder.iconView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iconView.setVisibility(View.INVISIBLE);
        }

        // A fresh listener per bind that stores the holder, not i, so a click reports the position
        // the row has at click time.
        viewHolder.container.setOnClickListener(new DelayedClickListener(this, viewHolder));
    }
}
