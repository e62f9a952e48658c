/*
 * Applies the question content sent by BackgroundLoadHandler to the fragment's views, keyed by the
 * same what codes 1 to 4. The no-argument Handler constructor binds it to the looper of the thread
 * that creates it, which is onCreateView's thread, so every view write happens there.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class UiUpdateHandler extends Handler {
    final QuestionFragment fragment;

    UiUpdateHandler(QuestionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1:
                Bundle data = msg.getData();
                String questionText = data.getString("cauhoi");
                String option1 = data.getString("option1");
                String option2 = data.getString("option2");
                // The appended newline leaves an empty line after the question text.
                fragment.questionView.setText(questionText + "\n");
                fragment.optionText1.setText(option1);
                fragment.optionText2.setText(option2);
                break;
            case 2: {
                Drawable drawable = (Drawable) msg.obj;
                fragment.questionImage.setVisibility(View.VISIBLE);
                fragment.questionImage.setImageDrawable(drawable);
            }
            break;
            case 3:
                String option3 = (String) msg.obj;
                fragment.optionText3.setText(option3);
                // Options 3 and 4 and their dividers are made visible only here, so a question
                // without them keeps the visibility the inflated layout gives those rows.
                fragment.optionLayout3.setVisibility(View.VISIBLE);
                fragment.divider3.setVisibility(View.VISIBLE);
                break;
            case 4:
                String option4 = (String) msg.obj;
                fragment.optionText4.setText(option4);
                fragment.optionLayout4.setVisibility(View.VISIBLE);
                fragment.divider4.setVisibility(View.VISIBLE);
                break;
        }
    }
}
