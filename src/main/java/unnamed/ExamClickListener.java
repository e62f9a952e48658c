/*
 * Forwards an exam row tap at once to the adapter's public listener, with the holder's position
 * read when the tap occurs rather than when the row was bound.
 */
package unnamed;

import android.view.View;

final class ExamClickListener implements View.OnClickListener {
    final ExamAdapter adapter;
    final ExamViewHolder holder;

    ExamClickListener(ExamAdapter examAdapter, ExamViewHolder examViewHolder) {
        this.adapter = examAdapter;
        this.holder = examViewHolder;
    }

    @Override
    public final void onClick(View v) {
        adapter.listener.onTestClick(holder.getAdapterPosition());
    }
}
