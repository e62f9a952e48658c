/*
 * Callback that a host implements to hear that a question was answered.
 */
package unnamed;

public interface AnswerListener{
    void onAnswered();
}
