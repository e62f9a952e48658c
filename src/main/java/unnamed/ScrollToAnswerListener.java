/*
 * Scrolls the fragment's scroll view to its bottom once it has a height, then unregisters itself
 * so it runs once.
 */
package unnamed;

import android.view.ViewTreeObserver;

final class ScrollToAnswerListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final QuestionFragment2 fragment;
    
    ScrollToAnswerListener(final QuestionFragment2 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onGlobalLayout() {
        if (fragment.scrollView.getHeight() > 0) {
            fragment.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // The distance is the last child's bottom plus the bottom padding, minus the visible
            // height and the current scroll: 1500 + 16 - 800 - 200 = 516 pixels down.
            fragment.scrollView.smoothScrollBy(0, fragment.scrollView.getChildAt(fragment.scrollView.getChildCount() - 1).getBottom() + fragment.scrollView.getPaddingBottom() - fragment.scrollView.getHeight() - fragment.scrollView.getScrollY());
        }
    }
}
