/*
 * Sets a stored visibility on a view once an animation ends, not when it starts.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class DelayedVisibilityListener extends AnimatorListenerAdapter {
    final View view;
    final int visibility;

    public DelayedVisibilityListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Also runs after a cancel, since onAnimationEnd follows onAnimationCancel.
        view.setVisibility(visibility);
    }
}
