package unnamed;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentManager;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.syvelix.onthilaixe.DTO.CauHoi;

import java.util.List;

/**
 * Adapter for the ViewPager of the practice by topic
 */
public final class QuestionPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Context class
     */
    private Context context;

    /**
     * List of questions
     */
    private List<CauHoi> questions;

    /**
     * Adapter
     * For viewpager will return fragment in practice mode
     *
     * @param fm        Fragment Manager
     * @param context   Context class
     * @param questions List of questions
     */
    public QuestionPagerAdapter(FragmentManager fm, Context context, List<CauHoi> questions) {

        super(fm);
        this.context = context;
        // The list is stored by reference, so later changes to it show in getCount after
        // notifyDataSetChanged.
        this.questions = questions;
    }

    /**
     * @param position return question fragment extracted question from list
     *                 Set
     *                 questionText,
     *                 explanation,
     *                 imagePath,
     *                 option 1 to 4,
     *                 correctAnswers,
     *                 isLearned,
     *                 answerState,
     *                 userAnswer,
     *                 questionId
     */
    @Override
    public final Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size - 1; a new fragment is
        // built on each call.
        CauHoi thisQuestion = questions.get(position);
        QuestionFragment fragment = new QuestionFragment();
        // Prepare question item
        fragment.questionText = thisQuestion.content;
        fragment.explanation = thisQuestion.tip;

        // Image path and options 3 and 4 are copied only when non-null, leaving the fragment's own
        // value otherwise; options 1 and 2 are copied even when null.
        if (thisQuestion.image != null)
            fragment.imagePath = thisQuestion.image;

        fragment.option1 = thisQuestion.option1;
        fragment.option2 = thisQuestion.option2;
        if (thisQuestion.option3 != null)
            fragment.option3 = thisQuestion.option3;
        if (thisQuestion.option4 != null)
            fragment.option4 = thisQuestion.option4;

        // Correct answers
        fragment.correctAnswers = thisQuestion.trueAnswer;

        // Setup options for exam or practice mode
        fragment.isLearned = thisQuestion.isLearned;
        fragment.answerState = thisQuestion.answerState;
        fragment.userAnswer = thisQuestion.userAnswer;
        fragment.questionId = thisQuestion.id;
        return fragment;
    }

    /**
     * Count total number of questions
     *
     * @return number of questions
     */
    @Override
    public final int getCount() {
        // Size is read on every call, so an emptied list gives zero pages.
        return questions.size();
    }

}
