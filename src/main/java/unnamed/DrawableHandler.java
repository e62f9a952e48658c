/*
 * Runs on the looper of the thread that bound the row, the main thread, and applies a progress
 * drawable that ProgressHandler loaded in the background to one exam row. The message's what, 0 to
 * 14, picks the case, and obj carries the Drawable. Each case sets that drawable on the progress
 * bar and a matching background resource id on the icon. ExamAdapter makes a new instance on every
 * bind and stores it as the row's tag.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

final class DrawableHandler extends Handler {
    final ExamAdapter adapter;
    /**
     * The holder is captured at bind time. A reply that arrives after the row is rebound to
     * another position is dropped: the row's tag then holds a newer handler.
     */
    private ExamViewHolder holder;

    public DrawableHandler(ExamAdapter examAdapter, ExamViewHolder examViewHolder) {
        super();
        this.adapter = examAdapter;
        this.holder = examViewHolder;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Compared by reference, so only the exact instance stored at the latest bind passes.
        if (holder.itemView.getTag() != this) {
            return;
        }
        // The what is the one ExamAdapter chose from the position. Positions 0 and 15 send 0, and
        // so on up to 8 and 23, which send 8; positions 9 to 14 send their own number. For
        // example, position 17 sends 2 and lands in case 2. Positions above 23 send nothing, so a
        // recycled row keeps the drawable and icon from its earlier bind.
        switch (message.what) {
            case 0:
                // The cast relies on ProgressHandler placing a Drawable in obj for every what it
                // answers.
                Drawable orange = (Drawable) message.obj;
                holder.progressBar.setProgressDrawable(orange);
                // The icon background is set straight from a resource id on this thread. Only the
                // progress drawable is loaded in the background. The two ids for one what must be
                // changed together with ProgressHandler's matching case.
                holder.iconView.setBackgroundResource(2131230943);
                break;
            case 1:
                Drawable green = (Drawable) message.obj;
                holder.progressBar.setProgressDrawable(green);
                holder.iconView.setBackgroundResource(2131230939);
                break;
            case 2:
                Drawable blue = (Drawable) message.obj;
                holder.progressBar.setProgressDrawable(blue);
                holder.iconView.setBackgroundResource(2131230941);
                break;
            case 3:
                Drawable darkPink = (Drawable) message.obj;
                holder.progressBar.setProgressDrawable(darkPink);
                holder.iconView.setBackgroundResource(2131230945);
                break;
            case 4:
                Drawable purple = (Drawable) message.obj;
                holder.progressBar.setProgressDrawable(purple);
                holder.iconView.setBackgroundResource(2131230949);
                break;
            case 5:
                Drawable darkOrange = (Drawable) message.obj;
                holder.progressBar.setProgressDrawable(darkOrange);
                holder.iconView.setBackgroundResource(2131230947);
                break;
            case 6:
                Drawable lightPink = (Drawable) message.obj;
                holder.progressBar.setProgressDrawable(lightPink);
                holder.iconView.setBackgroundResource(2131230951);
                break;
            case 7:
                Drawable custom = (Drawable) message.obj;
                holder.progressBar.setProgressDrawable(custom);
                holder.iconView.setBackgroundResource(2131230955);
                break;
            case 8:
                Drawable grayishBlue = (Drawable) message.obj;
                holder.progressBar.setProgressDrawable(grayishBlue);
                holder.iconView.setBackgroundResource(2131230953);
                break;
            case 9:
                Drawable apple = (Drawable) message.obj;
                holder.progressBar.setProgressDrawable(apple);
                holder.iconView.setBackgroundResource(2131230927);
                break;
            case 10:
                Drawable brightRed = (Drawable) message.obj;
                holder.progressBar.setProgressDrawable(brightRed);
                holder.iconView.setBackgroundResource(2131230931);
                break;
            case 11:
                Drawable deepPurpleRed = (Drawable) message.obj;
                holder.progressBar.setProgressDrawable(deepPurpleRed);
                holder.iconView.setBackgroundResource(2131230929);
                break;
            case 12:
                Drawable electricBlue = (Drawable) message.obj;
                holder.progressBar.setProgressDrawable(electricBlue);
                holder.iconView.setBackgroundResource(2131230933);
                break;
            case 13:
                Drawable grayishPurple = (Drawable) message.obj;
                holder.progressBar.setProgressDrawable(grayishPurple);
                holder.iconView.setBackgroundResource(2131230937);
                break;
            case 14:
                Drawable iceBlue = (Drawable) message.obj;
                holder.progressBar.setProgressDrawable(iceBlue);
                holder.iconView.setBackgroundResource(2131230935);
                break;
        }
    }
}
