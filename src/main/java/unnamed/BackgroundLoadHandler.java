/*
 * Loads one question's content on a worker looper and hands each piece to the UI handler.
 * QuestionFragment queues what codes 1 to 4, and each case reads the fragment's public fields at
 * the moment it runs. It then sends a message with the same what code to UiUpdateHandler, which
 * writes the views on its own thread, so the asset image is decoded away from the view thread.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class BackgroundLoadHandler extends Handler {
    private UiUpdateHandler uiHandler;
    final QuestionFragment fragment;

    public BackgroundLoadHandler(QuestionFragment fragment, Looper looper,
                                 UiUpdateHandler uiUpdateHandler) {
        super(looper);
        this.fragment = fragment;
        uiHandler = uiUpdateHandler;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        // What codes other than 1 to 4 fall through the switch, and nothing is forwarded for them.
        switch (msg.what) {
            case 1: {
                Message uiMsg = uiHandler.obtainMessage(1);
                Bundle data = new Bundle();
                data.putString("cauhoi", fragment.questionText);
                data.putString("option1", fragment.option1);
                data.putString("option2", fragment.option2);
                uiMsg.setData(data);
                uiHandler.sendMessage(uiMsg);
            }
            break;
            case 2: {
                Message uiMsg = uiHandler.obtainMessage(2);
                // loadDrawable returns null when opening or decoding the asset throws, and that
                // null is still forwarded in msg.obj.
                Drawable drawable = QuestionFragment.loadDrawable(fragment.getActivity(),
                        ("questions/" + fragment.imagePath));
                uiMsg.obj = drawable;
                uiHandler.sendMessage(uiMsg);
            }
            break;
            case 3: {
                Message uiMsg = uiHandler.obtainMessage(3);
                uiMsg.obj = fragment.option3;
                uiHandler.sendMessage(uiMsg);
            }
            break;
            case 4: {
                Message uiMsg = uiHandler.obtainMessage(4);
                uiMsg.obj = fragment.option4;
                uiHandler.sendMessage(uiMsg);
            }
            break;
        }
    }
}
