package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Callbacks for taps and drags on a view holder. Drag calls pass the previous and current item infos.
 */
public interface DragListener {
    void onTap(RecyclerView.ViewHolder holder);

    void onDragStart(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo previous, RecyclerView.ItemAnimator.ItemHolderInfo current);

    void onDrag(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo previous, RecyclerView.ItemAnimator.ItemHolderInfo current);

    void onDragEnd(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo previous, RecyclerView.ItemAnimator.ItemHolderInfo current);
}
