package unnamed;

import android.view.View;

/**
 * Forwards a row click to adapter.itemClickListener with the holder's current adapter position.
 */
final class CategoryClickListener implements View.OnClickListener {
    final QuizCategoryAdapter adapter;
    final CategoryViewHolder holder;

    CategoryClickListener(QuizCategoryAdapter adapter, CategoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        adapter.itemClickListener.onItemClick(holder.getAdapterPosition());
    }
}
