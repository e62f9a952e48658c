/*
 * Passes a medal row tap to MedalAdapter's listener with the holder's adapter position as it is
 * when the tap occurs.
 */
package unnamed;

import android.view.View;

final class MedalClickListener implements View.OnClickListener {
    final MedalAdapter adapter;
    final MedalViewHolder holder;

    MedalClickListener(MedalAdapter adapter, MedalViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        adapter.listener.onPositionClick(holder.getAdapterPosition());
    }
}
