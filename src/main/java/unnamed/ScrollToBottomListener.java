package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Scrolls to the bottom once the scroll view has a height, then removes itself so it runs only
 * once.
 */
final class ScrollToBottomListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final QuestionFragment activity;

    ScrollToBottomListener(QuestionFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        int screenHeight = activity.scrollView.getHeight();
        if (screenHeight > 0) {
            activity.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            View lastChild = activity.scrollView.getChildAt(activity.scrollView.getChildCount() - 1);
            int bottom = lastChild.getBottom() + activity.scrollView.getPaddingBottom();
            int sy = activity.scrollView.getScrollY();
            // For example, bottom 1500, height 800 and scrollY 200 give a delta of 500.
            int delta = bottom - screenHeight - sy;
            activity.scrollView.smoothScrollBy(0, delta);
        }
    }
}
