package unnamed;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.Techniques;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import android.view.View;
import android.os.Handler;

import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * Sliding Panel state changed
 */
public final class PanelStateChangeListener implements SlidingUpPanelLayout.PanelSlideListener {

    final ThiActivity activity;

    /**
     * Sliding Panel state changed
     * @param activity ThiActivity Class
     */
    public PanelStateChangeListener(ThiActivity activity) {
        this.activity = activity;
    }

    /**
     * Slide offsets are ignored; only the state changes below act.
     */
    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public final void onPanelStateChanged(View panel, PanelState previousState, PanelState panelState)
    {

        /**
         * When panel state was ANCHORED
         * Then animate status label fade out
         * Change status label to close after 300 millisecond
         * Then animate status label fade in
         */
        if (panelState.toString().equals("ANCHORED")) {
            // The label fades out over 300 ms and the text swap is posted with the same delay, so
            // the new text appears only after the fade-out, then fades in.
            YoYo.with(Techniques.FadeOut).duration(300).playOn(ThiActivity.getStatusLabel(activity));

            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one.
            new Handler().postDelayed(new ShowCloseLabelRunnable(this), 300);
        } else if (panelState.toString().equals("COLLAPSED"))
        {
            YoYo.with(Techniques.FadeOut).duration(300).playOn(ThiActivity.getStatusLabel(activity));

            new Handler().postDelayed(new ShowResultLabelRunnable(this), 300);
        }
    }
}
