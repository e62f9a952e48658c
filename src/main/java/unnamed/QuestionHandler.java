/*
 * Builds, on the looper it is given, the content of one question page and forwards each piece to
 * QuestionViewHandler under the same what code. Code 1 carries the question text and first two
 * options in a Bundle, 2 a drawable loaded from the "questions/" asset folder, 3 and 4 the third
 * and fourth option strings. The fragment's fields are read when each message runs, so they must
 * be set before a message is posted.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs on the fragment's background looper. It reads the question's fields, and the image from the
 * assets, and hands them to QuestionViewHandler with the same what codes 1 to 4.
 */
final class QuestionHandler extends Handler {
    final QuestionFragment2 fragment;
    private QuestionViewHandler viewHandler;

    QuestionHandler(QuestionFragment2 fragment, Looper looper, QuestionViewHandler viewHandler) {
        super(looper);
        this.fragment = fragment;
        this.viewHandler = viewHandler;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Obtaining the message from viewHandler makes that handler its target, so sendMessage
        // below runs it on the view's thread.
        Message viewMsg = viewHandler.obtainMessage(msg.what);
        switch (msg.what) {
            case 1:
                Bundle data = new Bundle();
                // These keys must match the ones QuestionViewHandler reads back.
                data.putString("cauhoi", fragment.content);
                data.putString("option1", fragment.option1);
                data.putString("option2", fragment.option2);
                viewMsg.setData(data);
                break;
            case 2:
                // The asset is loaded here, off the view's thread; only the finished drawable
                // crosses over.
                viewMsg.obj = QuestionFragment2.loadDrawableFromAssets(fragment.getActivity(),
                        "questions/" + fragment.image);
                break;
            case 3:
                viewMsg.obj = fragment.option3;
                break;
            case 4:
                viewMsg.obj = fragment.option4;
                break;
            default:
                return;
        }
        viewHandler.sendMessage(viewMsg);
    }
}
