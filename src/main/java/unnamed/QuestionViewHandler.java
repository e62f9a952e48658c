package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Made on the thread that builds the view, so the question's content reaches the views there. The
 * option texts go into the optionNumber views; options 3 and 4 show with their rows and dividers.
 */
final class QuestionViewHandler extends Handler {
    final QuestionFragment2 fragment;

    QuestionViewHandler(QuestionFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                Bundle data = msg.getData();
                fragment.questionText.setText(data.getString("cauhoi") + "\n");
                fragment.optionNumber1.setText(data.getString("option1"));
                fragment.optionNumber2.setText(data.getString("option2"));
                break;
            case 2:
                fragment.questionImage.setVisibility(View.VISIBLE);
                fragment.questionImage.setImageDrawable((Drawable) msg.obj);
                break;
            case 3:
                fragment.optionNumber3.setText((String) msg.obj);
                ((View) fragment.optionNumber3.getParent()).setVisibility(View.VISIBLE);
                fragment.topDivider.setVisibility(View.VISIBLE);
                break;
            case 4:
                fragment.optionNumber4.setText((String) msg.obj);
                ((View) fragment.optionNumber4.getParent()).setVisibility(View.VISIBLE);
                fragment.bottomDivider.setVisibility(View.VISIBLE);
                break;
        }
    }
}
