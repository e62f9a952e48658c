/*
 * Scrolls the fragment's scroll view until the last child's bottom edge, plus bottom padding,
 * meets the view's bottom edge.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

final class ScrollToBottomListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final QuestionFragment fragment;

    ScrollToBottomListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        int screenHeight = fragment.scrollView.getHeight();
        // At height 0 the listener stays registered and retries on the next layout pass; otherwise
        // it removes itself and runs once.
        if (screenHeight > 0) {
            fragment.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            View lastChild = fragment.scrollView.getChildAt(fragment.scrollView.getChildCount() - 1);
            int bottom = lastChild.getBottom() + fragment.scrollView.getPaddingBottom();
            int sy = fragment.scrollView.getScrollY();
            // Example: height 800, child bottom 1500, padding 20 and scrollY 100 give 1500 + 20 -
            // 800 - 100 = 620 pixels down.
            int delta = bottom - screenHeight - sy;
            fragment.scrollView.smoothScrollBy(0, delta);
        }
    }
}
