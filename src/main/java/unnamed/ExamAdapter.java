package unnamed;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.graphics.Color;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One row per TestItem. The title is "Đề số" plus the 1-based position, with a colored progress
 * bar and a pass or fail result.
 */
public final class ExamAdapter extends RecyclerView.Adapter {

    Context context;
    public OnTestClickListener listener;
    private List<TestItem> items;
    private ProgressHandler handler;
    private String levelCode;

    private int totalQuestions = 0;
    private int passMark = 0;


    public ExamAdapter(Context context, List<TestItem> items) {
        this.context = context;
        this.items = items;
        // Read once at construction. It picks the question count and pass mark on every bind.
        levelCode = PrefsManager.getInstance().get("key_loaibang", String.class);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(2131492928, viewGroup, false);
        return new ExamViewHolder(this, convertView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ExamViewHolder viewHolder = (ExamViewHolder) holder;
        // The progress drawable is loaded on a background thread and applied back on the main thread
        DrawableHandler drawableHandler = new DrawableHandler(this, viewHolder);
        // Each bind starts its own HandlerThread and replaces handler. The drawable comes back to
        // the DrawableHandler made on the binding thread, which the row keeps as its latest.
        viewHolder.itemView.setTag(drawableHandler);
        HandlerThread handlerThread = new HandlerThread("BackgroundThread");
        handlerThread.start();
        handler = new ProgressHandler(this, handlerThread.getLooper(), drawableHandler);

        // Position picks one of 15 color styles. Positions 0–8 and 15–23 share styles 0–8, and
        // 9–14 use styles 9–14. Any other position sends nothing, so a reused row keeps its
        // earlier colors.
        switch (i) {
            case 0:
            case 15:
                handler.sendEmptyMessage(0);
                break;
            case 1:
            case 16:
                handler.sendEmptyMessage(1);
                break;
            case 2:
            case 17:
                handler.sendEmptyMessage(2);
                break;
            case 3:
            case 18:
                handler.sendEmptyMessage(3);
                break;
            case 4:
            case 19:
                handler.sendEmptyMessage(4);
                break;
            case 5:
            case 20:
                handler.sendEmptyMessage(5);
                break;
            case 6:
            case 21:
                handler.sendEmptyMessage(6);
                break;
            case 7:
            case 22:
                handler.sendEmptyMessage(7);
                break;
            case 8:
            case 23:
                handler.sendEmptyMessage(8);
                break;
            case 9:
                handler.sendEmptyMessage(9);
                break;
            case 10:
                handler.sendEmptyMessage(10);
                break;
            case 11:
                handler.sendEmptyMessage(11);
                break;
            case 12:
                handler.sendEmptyMessage(12);
                break;
            case 13:
                handler.sendEmptyMessage(13);
                break;
            case 14:
                handler.sendEmptyMessage(14);
                break;
        }
        // The thread ends once the message sent above is handled.
        handler.post(handlerThread::quit);
        TestItem item = items.get(i);
        viewHolder.titleText.setText("Đề số " + (i + 1));

        // isFinish 0 shows the start or resume state; any other isFinish shows the score.
        boolean started = item.isFinish == 0;
        final int minutesLeft = item.currentTime;
        final int score = item.totalTrueQuest;

        // Question count and pass mark per license class
        switch (levelCode) {
            case "A1":
            case "A3":
            case "A4":
                totalQuestions = 20;
                passMark = 16;
                break;
            case "A2":
                totalQuestions = 20;
                passMark = 18;
                break;
            case "B1":
            case "B2":
            case "C":
            case "D":
            case "E":
            case "F":
                // A code not listed leaves both values as the previous bind set them, or 0 on the
                // first bind.
                totalQuestions = 30;
                passMark = 28;
                break;
        }

        // A recycled row may come with the score hidden by an unstarted test.
        viewHolder.scoreText.setVisibility(View.VISIBLE);
        if (started) {
            // currentTime 0 shows "Làm bài" with no time, and a positive value shows "Tiếp tục"
            // with the formatted time. A negative value sets neither text.
            if (minutesLeft == 0) {
                viewHolder.statusText.setText("Làm bài");
                viewHolder.scoreText.setVisibility(View.GONE);
            } else if (minutesLeft > 0) {
                viewHolder.statusText.setText("Tiếp tục");
                String str = TimeFormatter.formatDuration(item.currentTime);
                viewHolder.scoreText.setText(" Còn " + str);
            }
            viewHolder.progressBar.setProgress(0);

        } else {

            // Integer division truncates, so 29 of 30 gives 2900 / 30 = 96.
            int percent = (score * 100) / totalQuestions;
            viewHolder.statusText.setText("" + percent + "%");

            // Passing needs at least passMark correct. For B2, 28 of 30 passes and 27 fails; for
            // A2, 18 of 20 passes.
            if (score < passMark) {
                viewHolder.scoreText.setText("Trượt");
                viewHolder.scoreText.setTextColor(Color.parseColor("#E57373"));
                viewHolder.progressBar.setProgress(percent);
            } else if (score >= passMark) {
                viewHolder.scoreText.setText("Đỗ");
                viewHolder.scoreText.setTextColor(Color.parseColor("#42b309"));
                viewHolder.progressBar.setProgress(percent);
            }
        }

        viewHolder.container.setOnClickListener(new ExamClickListener(this, viewHolder));
    }
}
