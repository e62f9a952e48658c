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
    private int topicId;
    private int levelId;

    public QuestionPagerAdapter2(FragmentManager fignerPrint, Context context, List<CauHoi> questions, int topicId, int levelId) {
        super(fignerPrint);
        this.context = context;
        this.questions = questions;
        this.topicId = topicId;
        this.levelId = levelId;
    }

    @Override
    public final Fragment getItem(int i) {
        // i must be below questions.size(), the count getCount() reports, or get throws.
        CauHoi question = questions.get(i);
        QuestionFragment2 fragment = new QuestionFragment2();
        fragment.title = question.content;
        fragment.explanation = question.tip;
        // Passage, audio and video are copied only when non-null, so otherwise the fragment keeps
        // its own field default.
        if (question.image != null)
            fragment.passage = question.image;
        fragment.userAnswer = question.option1;
        fragment.imageUrl = question.option2;
        if (question.option3 != null)
            fragment.audioUrl = question.option3;
        if (question.option4 != null)
            fragment.videoUrl = question.option4;
        fragment.answerKey = question.trueAnswer;
        fragment.scrollOffset = question.isLearned;
        fragment.sectionIndex = question.answerState;
        fragment.sectionName = question.userAnswer;
        fragment.questionId = question.id;
        // topicId and levelId are the same on every page; they become testId and mode.
        fragment.testId = topicId;
        fragment.mode = levelId;
        fragment.position = i;

        return fragment;
    }

    @Override
    public final int getCount() {
        return questions.size();
    }

}
