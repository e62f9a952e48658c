package unnamed;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.Techniques;
import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * Runnable Class
 * To change Label to Result then fade in
 */
final class ShowResultLabelRunnable implements Runnable {

    final PanelStateChangeListener listener;

    /**
     * Runnable Class
     * Change label to Result then fade in then show
     * @param listener The panel state listener
     */
    ShowResultLabelRunnable(PanelStateChangeListener listener)
    {

        this.listener = listener;
    }

    @Override
    public final void run()
    {

        // Counterpart of the close-label runnable for the collapsed state; the text changes while
        // the label is faded out, then fades back in.
        ThiActivity.getStatusLabel(listener.activity).setText("Xem kết quả");
        YoYo.with(Techniques.FadeIn).duration(300).playOn(ThiActivity.getStatusLabel(listener.activity));
    }
}
