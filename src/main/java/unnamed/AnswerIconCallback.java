package unnamed;

import android.view.View;
import android.support.v4.widget.DrawerLayout;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * Callback when state has being changed on side bar
 */
public final class AnswerIconCallback extends DrawerLayout.SimpleDrawerListener {

    /**
     * Activity for ThiActivity
     */
    final ThiActivity activity;

    /**
     * Callback when state has being changed on side bar
     * @param activity Activity for ThiActivity
     */
    public AnswerIconCallback(ThiActivity activity)
    {

        this.activity = activity;
    }

    /**
     * Triggered when state has changed to opened then change image to opened image
     */
    @Override
    public final void onDrawerOpened(View drawerView) {
        // Sets the icon and records the panel as not expanded; onDrawerClosed does the reverse, so
        // the flag follows the last state reported.
        ThiActivity.getStatusIcon(activity).setImageResource(2131230836);
        // Start the drawable if it is animatable
        Drawable drawable = ThiActivity.getStatusIcon(activity).getDrawable();
        // Only animated drawables are started; a static image is shown as it is.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
        ThiActivity.setPanelExpanded(activity, false);
    }

    /**
     * Triggered when state has changed to closed then change image to closed image
     */
    @Override
    public final void onDrawerClosed(View drawerView) {
        ThiActivity.getStatusIcon(activity).setImageResource(2131230837);

        // Start the drawable if it is animatable
        Drawable drawable = ThiActivity.getStatusIcon(activity).getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
        ThiActivity.setPanelExpanded(activity, true);
    }

    /**
     * Progress updates are ignored; only the two end states change the icon.
     */
    @Override
    public final void onDrawerSlide(View drawerView, float offset) {
        // Not implemented
    }
}
