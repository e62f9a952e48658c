package unnamed;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentManager;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.syvelix.onthilaixe.DTO.CauHoi;

import java.util.List;

/**
 * Pager adapter that builds one QuestionFragment2 per question, copying that question's fields
 * into the fragment's public fields.
 */
public final class QuestionPagerAdapter2 extends FragmentStatePagerAdapter {

    private Context context;
    private List<CauHoi> questions;
    private int testId;
    private int mode;

    public QuestionPagerAdapter2(FragmentManager fm, Context context, List<CauHoi> questions, int testId, int mode) {
        super(fm);
        this.context = context;
        this.questions = questions;
        this.testId = testId;
        this.mode = mode;
    }

    @Override
    public final Fragment getItem(int i) {
        // i must be below questions.size(), the count getCount() reports, or get throws.
        CauHoi question = questions.get(i);
        QuestionFragment2 fragment = new QuestionFragment2();
        fragment.content = question.content;
        fragment.explanation = question.tip;
        // The image and options 3 and 4 are copied only when non-null, so otherwise the fragment
        // keeps its own field default.
        if (question.image != null)
            fragment.image = question.image;
        fragment.option1 = question.option1;
        fragment.option2 = question.option2;
        if (question.option3 != null)
            fragment.option3 = question.option3;
        if (question.option4 != null)
            fragment.option4 = question.option4;
        fragment.trueAnswer = question.trueAnswer;
        fragment.isLearned = question.isLearned;
        fragment.answerState = question.answerState;
        fragment.userAnswer = question.userAnswer;
        fragment.questionId = question.id;
        // testId and mode are the same on every page.
        fragment.testId = testId;
        fragment.mode = mode;
        fragment.position = i;

        return fragment;
    }

    @Override
    public final int getCount() {
        return questions.size();
    }

}
