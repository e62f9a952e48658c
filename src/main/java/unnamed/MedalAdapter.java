/*
 * Shows one row per Integer in medals. Each row is numbered from 1 and shows a medal image chosen
 * by its value. A tap is sent through MedalClickListener to the public listener with the row's
 * position.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class MedalAdapter extends RecyclerView.Adapter {

    private Context context;
    public List<Integer> medals;
    public PositionClickListener listener;

    public MedalAdapter(Context context, List<Integer> medals) {
        this.context = context;
        this.medals = medals;
    }

    @Override
    public final int getItemCount() {
        return medals.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492927, viewGroup, false);
        return new MedalViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MedalViewHolder viewHolder = (MedalViewHolder) holder;
        // Auto-unboxing means a null entry throws NullPointerException.
        int medal = medals.get(i);
        // The shown number is the position plus one, so position 0 shows "1".
        viewHolder.numberText.setText("" + (i + 1));
        // Values 0 to 3 each set an image. Any other value sets none, so with medals [2, 7] the
        // second row shows "2" and keeps whatever image its recycled view had.
        switch (medal) {
            case 0:
                viewHolder.medalIcon.setImageResource(2131230855);
                break;
            case 1:
                viewHolder.medalIcon.setImageResource(2131230858);
                break;
            case 2:
                viewHolder.medalIcon.setImageResource(2131230859);
                break;
            case 3:
                viewHolder.medalIcon.setImageResource(2131230854);
                break;
        }

        // The listener reads the position at tap time, so later moves in the list are reflected.
        viewHolder.container.setOnClickListener(new MedalClickListener(this, viewHolder));
    }
}
