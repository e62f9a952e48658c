/*
 * Host callbacks for review taps and whether a question has picks.
 */
package unnamed;

public interface QuestionFragmentListener {
    void onReviewRequested();
    
    void onAnswerStateChanged(boolean isAnswered, int position);
}
