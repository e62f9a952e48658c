/*
 * Applies a stored visibility to a view only when its animation finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewVisibilityListener extends AnimatorListenerAdapter {
    final View view;
    final int visibility;

    public ViewVisibilityListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // onAnimationEnd also follows a cancel, so the visibility is applied then as well.
        view.setVisibility(visibility);
    }
}
