/*
 * Forwards a tap on the review button of a mode 1 question fragment to the host's
 * onReviewRequested callback.
 */
package unnamed;

import android.view.View;

final class ReviewClickListener implements View.OnClickListener {
    final QuestionFragment2 fragment;

    ReviewClickListener(final QuestionFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        fragment.listener.onReviewRequested();
    }
}
