/*
 * Runs on a HandlerThread that ExamAdapter starts for each bind, and loads one progress drawable
 * from the adapter's context resources off the main thread. The message's what, 0 to 14, picks the
 * drawable. Each case obtains a reply with the same what from replyHandler, the row's
 * DrawableHandler, puts the drawable in obj and sends it, so the main thread applies it.
 * ExamAdapter sends the request and then posts quit to the same looper. The looper runs its queue
 * in order, so the load finishes before the thread stops, and each thread serves exactly one
 * request.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ProgressHandler extends Handler {
    /**
     * Kept only to reach its context field for resource lookups.
     */
    final ExamAdapter adapter;
    /**
     * Bound to the binding thread's looper, so replies are handled there, not on this background
     * thread.
     */
    private Handler replyHandler;

    public ProgressHandler(ExamAdapter examAdapter, Looper looper, Handler handler) {
        super(looper);
        this.adapter = examAdapter;
        this.replyHandler = handler;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // A what outside 0 to 14 sends no reply, so the row keeps its previous drawable; the
        // queued quit still ends the thread.
        switch (message.what) {
            case 0:
                // This id is the progress drawable, separate from the icon id DrawableHandler sets
                // for the same what; a style change needs both.
                Drawable orange = adapter.context.getResources().getDrawable(2131230944);
                // obtainMessage(what) takes a pooled Message already targeted at replyHandler. Its
                // what must match the case DrawableHandler uses to pick the icon.
                Message orangeMessage = replyHandler.obtainMessage(0);
                // obj is how the Drawable crosses threads; DrawableHandler casts it back.
                orangeMessage.obj = orange;
                replyHandler.sendMessage(orangeMessage);
                break;
            // For example, binding position 16 sends 1: this case loads the drawable and replies
            // with what 1, and DrawableHandler's case 1 applies it.
            case 1:
                Drawable green = adapter.context.getResources().getDrawable(2131230940);
                Message greenMessage = replyHandler.obtainMessage(1);
                greenMessage.obj = green;
                replyHandler.sendMessage(greenMessage);
                break;
            case 2:
                Drawable blue = adapter.context.getResources().getDrawable(2131230942);
                Message blueMessage = replyHandler.obtainMessage(2);
                blueMessage.obj = blue;
                replyHandler.sendMessage(blueMessage);
                break;
            case 3:
                Drawable darkPink = adapter.context.getResources().getDrawable(2131230946);
                Message darkPinkMessage = replyHandler.obtainMessage(3);
                darkPinkMessage.obj = darkPink;
                replyHandler.sendMessage(darkPinkMessage);
                break;
            case 4:
                Drawable purple = adapter.context.getResources().getDrawable(2131230950);
                Message purpleMessage = replyHandler.obtainMessage(4);
                purpleMessage.obj = purple;
                replyHandler.sendMessage(purpleMessage);
                break;
            case 5:
                Drawable darkOrange = adapter.context.getResources().getDrawable(2131230948);
                Message darkOrangeMessage = replyHandler.obtainMessage(5);
                darkOrangeMessage.obj = darkOrange;
                replyHandler.sendMessage(darkOrangeMessage);
                break;
            case 6:
                Drawable lightPink = adapter.context.getResources().getDrawable(2131230952);
                Message lightPinkMessage = replyHandler.obtainMessage(6);
                lightPinkMessage.obj = lightPink;
                replyHandler.sendMessage(lightPinkMessage);
                break;
            case 7:
                Drawable customOrange = adapter.context.getResources().getDrawable(2131230956);
                Message customOrangeMessage = replyHandler.obtainMessage(7);
                customOrangeMessage.obj = customOrange;
                replyHandler.sendMessage(customOrangeMessage);
                break;
            case 8:
                Drawable grayishBlue = adapter.context.getResources().getDrawable(2131230954);
                Message grayishBlueMessage = replyHandler.obtainMessage(8);
                grayishBlueMessage.obj = grayishBlue;
                replyHandler.sendMessage(grayishBlueMessage);
                break;
            case 9:
                Drawable apple = adapter.context.getResources().getDrawable(2131230928);
                Message appleMessage = replyHandler.obtainMessage(9);
                appleMessage.obj = apple;
                replyHandler.sendMessage(appleMessage);
                break;
            case 10:
                Drawable brightRed = adapter.context.getResources().getDrawable(2131230932);
                Message brightRedMessage = replyHandler.obtainMessage(10);
                brightRedMessage.obj = brightRed;
                replyHandler.sendMessage(brightRedMessage);
                break;
            case 11:
                Drawable deepPurplePink = adapter.context.getResources().getDrawable(2131230930);
                Message deepPurplePinkMessage = replyHandler.obtainMessage(11);
                deepPurplePinkMessage.obj = deepPurplePink;
                replyHandler.sendMessage(deepPurplePinkMessage);
                break;
            case 12:
                Drawable electricBlue = adapter.context.getResources().getDrawable(2131230934);
                Message electricBlueMessage = replyHandler.obtainMessage(12);
                electricBlueMessage.obj = electricBlue;
                replyHandler.sendMessage(electricBlueMessage);
                break;
            case 13:
                Drawable grayishPurple = adapter.context.getResources().getDrawable(2131230938);
                Message grayishPurpleMessage = replyHandler.obtainMessage(13);
                grayishPurpleMessage.obj = grayishPurple;
                replyHandler.sendMessage(grayishPurpleMessage);
                break;
            case 14:
                // Highest what handled; positions 9 to 14 map only to cases 9 to 14, with no
                // second position each.
                Drawable iceBlue = adapter.context.getResources().getDrawable(2131230936);
                Message iceBlueMessage = replyHandler.obtainMessage(14);
                iceBlueMessage.obj = iceBlue;
                replyHandler.sendMessage(iceBlueMessage);
                break;
        }
    }
}
