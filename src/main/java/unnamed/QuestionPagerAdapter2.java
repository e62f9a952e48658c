package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.syvelix.onthilaixe.DTO.CauHoi;

import java.util.List;

/**
 * Pager adapter that builds one QuestionFragment2 per question, copying that question's fields
 * into the fragment's public fields.
 */
public final class QuestionPagerAdapter2 extends og {

    private Context context;
    private List<CauHoi> questions;
    private int topicId;
    private int levelId;

    public QuestionPagerAdapter2(nm fignerPrint, Context context, List<CauHoi> questions, int topicId, int levelId) {
        super(fignerPrint);
        this.context = context;
        this.questions = questions;
        this.topicId = topicId;
        this.levelId = levelId;
    }

    @Override
    public final Fragment a(int i) {
        // i must be below questions.size(), the count c() reports, or get throws.
        CauHoi question = questions.get(i);
        QuestionFragment2 fragment = new QuestionFragment2();
        fragment.title = question.title;
        fragment.explanation = question.getExplanation();
        // Passage, audio and video are copied only when non-null, so otherwise the fragment keeps
        // its own field default.
        if (question.getPassage() != null)
            fragment.passage = question.getPassage();
        fragment.userAnswer = question.getUserAnswer();
        fragment.imageUrl = question.getImageUrl();
        if (question.getAudioUrl() != null)
            fragment.audioUrl = question.getAudioUrl();
        if (question.getVideoUrl() != null)
            fragment.videoUrl = question.getVideoUrl();
        fragment.answerKey = question.getAnswerKey();
        fragment.scrollOffset = question.scrollOffset;
        fragment.sectionIndex = question.sectionIndex;
        fragment.sectionName = question.sectionName;
        fragment.questionId = question.questionId;
        // topicId and levelId are the same on every page; they become testId and mode.
        fragment.testId = topicId;
        fragment.mode = levelId;
        fragment.position = i;

        return fragment;
    }

    @Override
    public final int c() {
        return questions.size();
    }

}
