package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds one test row's views, looked up once when the row is inflated.
 */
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
        progressBar = (ProgressBar) view.findViewById(R.id.item_test_progressbar);
        // ExamAdapter shows the start or percent text in statusText and pass or fail in scoreText,
        // whatever the ids say.
        statusText = (TextView) view.findViewById(R.id.item_test_tv_num_questions);
        scoreText = (TextView) view.findViewById(R.id.item_test_tv_result);
        titleText = (TextView) view.findViewById(R.id.item_test_tv_title);
        container = (LinearLayout) view.findViewById(R.id.item_test_layout);
        iconView = (ImageView) view.findViewById(R.id.item_test_progressbar_icon);
    }
}
