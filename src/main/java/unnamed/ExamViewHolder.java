/*
 * Finds the six views of an exam row once. ExamAdapter's bind fills the title, status, score and
 * click target. DrawableHandler later sets the progress bar drawable and icon background on this
 * same holder.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

final class ExamViewHolder extends RecyclerView.ViewHolder {
    final ExamAdapter adapter;

    TextView statusText;
    TextView titleText;
    ImageView iconView;
    ProgressBar progressBar;
    TextView scoreText;
    LinearLayout container;

    public ExamViewHolder(ExamAdapter examAdapter, View view) {
        super(view);
        this.adapter = examAdapter;
        progressBar = view.findViewById(R.id.item_test_progressbar);
        // ExamAdapter writes either "Làm bài" or "Tiếp tục" here, or the percent score.
        statusText = view.findViewById(R.id.item_test_tv_num_questions);
        // Holds the remaining time or the pass/fail text, and is hidden for a test not yet begun.
        scoreText = view.findViewById(R.id.item_test_tv_result);
        titleText = view.findViewById(R.id.item_test_tv_title);
        container = view.findViewById(R.id.item_test_layout);
        iconView = view.findViewById(R.id.item_test_progressbar_icon);
    }
}
