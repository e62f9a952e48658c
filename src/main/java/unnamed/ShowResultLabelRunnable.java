package unnamed;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.Techniques;
import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * Runnable Class
 * To change Label to Result then fade in
 */
final class ShowResultLabelRunnable implements Runnable {

    final PanelStateChangeListener presenter;

    /**
     * Runnable Class
     * Change label to Result then fade in then show
     * @param presenter The panel state listener
     */
    ShowResultLabelRunnable(PanelStateChangeListener presenter)
    {

        this.presenter = presenter;
    }

    @Override
    public final void run()
    {

        // Counterpart of the close-label runnable for the collapsed state; the text changes while
        // the label is faded out, then fades back in.
        ThiActivity.getStatusLabel(presenter.activity).setText("Xem kết quả");
        YoYo.with(Techniques.FadeIn).duration(300).playOn(ThiActivity.getStatusLabel(presenter.activity));
    }
}
