/*
 * Watches the native ad's media view, and each ImageView added to it gets adjustViewBounds so it
 * keeps its aspect ratio; removals are ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

final class MediaViewHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    final QuizCategoryAdapter adapter;

    MediaViewHierarchyListener(QuizCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {

    }
}
