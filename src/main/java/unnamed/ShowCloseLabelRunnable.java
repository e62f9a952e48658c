package unnamed;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.Techniques;
import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * Runnable Class
 * To change Label to Close then fade in
 */
final class ShowCloseLabelRunnable implements Runnable {

    final PanelStateChangeListener listener;

    /**
     * Runnable Class
     * Change label to Close then fade in then show
     * @param listener The panel state listener
     */
    ShowCloseLabelRunnable(PanelStateChangeListener listener)
    {

        this.listener = listener;
    }

    @Override
    public final void run()
    {

        // Runs 300 ms after the fade-out began; reaches the activity through the listener's
        // package-private field.
        ThiActivity.getStatusLabel(listener.activity).setText("Đóng");
        YoYo.with(Techniques.FadeIn).duration(300).playOn(ThiActivity.getStatusLabel(listener.activity));
    }
}
