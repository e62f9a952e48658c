package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Callbacks for taps and drags on a shape. Drag calls pass the previous and current coordinates.
 */
public interface DragListener {
    void onTap(RecyclerView.ViewHolder shape);

    void onDragStart(RecyclerView.ViewHolder shape, RecyclerView.ItemAnimator.ItemHolderInfo previous, RecyclerView.ItemAnimator.ItemHolderInfo current);

    void onDrag(RecyclerView.ViewHolder shape, RecyclerView.ItemAnimator.ItemHolderInfo previous, RecyclerView.ItemAnimator.ItemHolderInfo current);

    void onDragEnd(RecyclerView.ViewHolder shape, RecyclerView.ItemAnimator.ItemHolderInfo previous, RecyclerView.ItemAnimator.ItemHolderInfo current);
}
