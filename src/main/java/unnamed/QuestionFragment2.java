/*
 * Shows one question with up to four options, records the user's picks in mode 0 and, in mode 1,
 * compares the stored answer with the key and reveals the explanation. onCreate loads the fonts
 * and, on recreation, rereads the question through its saved id. onCreateView binds the views,
 * queues background messages and splits the key, then restores picks from the bundle or the stored
 * row, or draws the stored result. In mode 0 each tap flips an option flag and the selectedOptions
 * list. saveAnswer then grades the list with computeAnswerState and inserts, updates or deletes
 * the row before notifyListener tells the host.
 */
package unnamed;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.Techniques;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvelix.onthilaixe.DTO.CauHoi;
import com.syvelix.onthilaixe.DTO.UserAnswerDTO;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.biubiubiu.justifytext.library.JustifyTextView;

/**
 * The public question fields are read in onCreateView, so they must hold the question before the
 * view is created.
 */
public final class QuestionFragment2 extends Fragment implements View.OnClickListener {
    /**
     * Static, so one player is shared by every instance of this fragment; createMediaPlayer
     * releases the previous player before making a new one, and onDestroy releases the current
     * one.
     */
    private static MediaPlayer mediaPlayer;
    public String content;
    View topDivider;
    public String trueAnswer;
    private TextView correctAnswerText;
    private LinearLayout correctAnswerLayout;
    /**
     * The four flags mirror whether each option is currently picked; onClick reads them to choose
     * between select and deselect, and onSaveInstanceState stores them.
     */
    private boolean option1Selected;
    private boolean option2Selected;
    private boolean option3Selected;
    private boolean option4Selected;
    /**
     * Filled only when the key holds a comma, so they stay null for a single-answer question and
     * the one-key branches compare against correctAnswer instead.
     */
    private String firstCorrectAnswer;
    private String secondCorrectAnswer;
    /**
     * True only after recreation from a bundle that had a stored answer, which makes onCreateView
     * restore from savedAnswer.
     */
    private boolean isReloading;
    private TextView explanationText;
    private LinearLayout option1Layout;
    private LinearLayout option2Layout;
    private LinearLayout explanationLayout;
    private TextView optionText1;
    private TextView optionText2;
    private TextView optionText3;
    private TextView optionText4;
    JustifyTextView questionText;
    private LinearLayout option3Layout;
    private UserAnswerDTO savedAnswer;
    public String option2;
    private Typeface lightTypeface;
    private Typeface regularTypeface;
    public String option3;
    private LinearLayout option4Layout;
    ImageView questionImage;
    private TestRepository testStatusRepository;
    private UserAnswerDao userAnswerRepository;
    private QuestionHandler questionHandler;
    QuestionFragmentListener listener;
    public String option4;
    public int answerState;
    public int testId;
    /**
     * Set when the key has a comma; it chooses between the one-key and two-key branches of
     * computeAnswerState and showAnswer.
     */
    private boolean hasTwoCorrectAnswers;
    public int position;
    /**
     * 0 makes the four options tappable; 1 wires the review button and lets showAnswer draw the
     * stored result.
     */
    public int mode;
    public String image;
    private String correctAnswer;
    /**
     * License type read from preferences under key_loaibang; it is written only when a new row is
     * inserted, not on update.
     */
    private String license;
    TextView optionNumber4;
    public String explanation;
    public String option1;
    TextView optionNumber3;
    public String userAnswer;
    public int isLearned;
    public int questionId;
    TextView optionNumber2;
    NestedScrollView scrollView;
    TextView optionNumber1;
    /**
     * Picked option numbers in tap order; sortAscending reorders this same list in place whenever
     * the state is computed or saved.
     */
    private List<Integer> selectedOptions;
    View bottomDivider;

    /**
     * Returns a fresh player for the raw sound, releasing the old static one first so no two
     * players from this method stay alive.
     */
    private static MediaPlayer createMediaPlayer(final Context context) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(context, R.raw.sound);
        return mediaPlayer;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Fonts load only while attached to an activity; picked options use the regular font and
        // unpicked ones the light font.
        if (getActivity() != null) {
            lightTypeface = Typeface.createFromAsset(getActivity().getAssets(), "roboto_light.ttf");
            regularTypeface = Typeface.createFromAsset(getActivity().getAssets(), "roboto_regular.ttf");
        }
        // A bundle arrives only on recreation; it brings back the selection flags and, when a row
        // existed, the stored answer.
        if (bundle != null) {
            isReloading = bundle.getBoolean("reload_frag");
            savedAnswer = bundle.getParcelable("cauhoi_frag");
            option1Selected = bundle.getBoolean("option1state");
            option2Selected = bundle.getBoolean("option2state");
            option3Selected = bundle.getBoolean("option3state");
            option4Selected = bundle.getBoolean("option4state");
            // The fields that the host set before recreation come back from the saved ids.
            questionId = bundle.getInt("question_id");
            testId = bundle.getInt("test_id");
            mode = bundle.getInt("mode");
            position = bundle.getInt("position");
            // The text, explanation (from tip), image, options and key are reread by questionId,
            // so onCreateView finds them as it did on first creation.
            final CauHoi question = new QuestionDao(getActivity()).getQuestionById(questionId);
            content = question.content;
            explanation = question.tip;
            image = question.image;
            option1 = question.option1;
            option2 = question.option2;
            option3 = question.option3;
            option4 = question.option4;
            trueAnswer = question.trueAnswer;
        }
    }

    /**
     * Opens the asset at path and decodes it; any exception is printed and the drawable is
     * returned as it stood, which is null if opening or decoding failed. The stream is closed in
     * finally on both paths.
     */
    static Drawable loadDrawableFromAssets(final Context context, final String path) {
        InputStream stream = null;
        Drawable drawable = null;
        try {
            stream = context.getAssets().open(path);
            drawable = Drawable.createFromStream(stream, null);
            return drawable;
        } catch (Exception ex) {
            ex.printStackTrace();
            return drawable;
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Order matters here: the views and repositories must exist before the key split and the
        // restore steps below use them.
        final View view = layoutInflater.inflate(R.layout.frag_cauhoi1, viewGroup, false);
        license = PrefsManager.getInstance().get("key_loaibang", String.class);
        questionText = view.findViewById(R.id.question);
        questionImage = view.findViewById(R.id.quesImage);
        optionNumber1 = view.findViewById(R.id.option_number_1);
        optionNumber2 = view.findViewById(R.id.option_number_2);
        optionNumber3 = view.findViewById(R.id.option_number_3);
        optionNumber4 = view.findViewById(R.id.option_number_4);
        optionText1 = view.findViewById(R.id.option_text_1);
        optionText2 = view.findViewById(R.id.option_text_2);
        optionText3 = view.findViewById(R.id.option_text_3);
        optionText4 = view.findViewById(R.id.option_text_4);
        explanationText = view.findViewById(R.id.explain);
        correctAnswerText = view.findViewById(R.id.cau_dung);
        option1Layout = view.findViewById(R.id.option_1);
        option2Layout = view.findViewById(R.id.option_2);
        option3Layout = view.findViewById(R.id.option_3);
        option4Layout = view.findViewById(R.id.option_4);
        explanationLayout = view.findViewById(R.id.explain_layout);
        correctAnswerLayout = view.findViewById(R.id.correct_layout);
        topDivider = view.findViewById(R.id.top_divider);
        bottomDivider = view.findViewById(R.id.bottom_divider);
        scrollView = view.findViewById(R.id.scrollview);
        // Both repositories are made per view; the restore steps below, saveAnswer and
        // onSaveInstanceState all read through them.
        testStatusRepository = new TestRepository(getActivity());
        userAnswerRepository = new UserAnswerDao(getActivity());
        // A new empty list each time the view is made; the bundle and stored-row paths below
        // refill it, while the showAnswer path leaves it empty.
        selectedOptions = new ArrayList<>();
        // The review button is wired only in mode 1; its listener forwards the tap to the host's
        // onReviewRequested.
        if (mode == 1) {
            view.findViewById(R.id.lamlai).setOnClickListener(new ReviewClickListener(this));
        }
        QuestionViewHandler viewHandler = new QuestionViewHandler(this);
        HandlerThread handlerThread = new HandlerThread("Background");
        // The thread is started before its looper is taken, since getLooper waits until the looper
        // exists.
        handlerThread.start();
        // Messages are handled on a dedicated background looper. Message 1 is always sent, and 2,
        // 3 and 4 depend on the image and options 3 and 4.
        questionHandler = new QuestionHandler(this, handlerThread.getLooper(), viewHandler);
        questionHandler.sendEmptyMessage(1);
        // Only an empty image string skips message 2; a null image still sends it.
        if (image == null || !image.equals("")) {
            questionHandler.sendEmptyMessage(2);
        }
        if (option3 != null && !option3.equals("")) {
            questionHandler.sendEmptyMessage(3);
        }
        if (option4 != null && !option4.equals("")) {
            questionHandler.sendEmptyMessage(4);
        }
        // The thread ends once the messages above are handled.
        questionHandler.post(handlerThread::quit);
        // trueAnswer must be set before the view is created, because contains() would throw on
        // null. Only the first two comma parts are used: "2,4" gives first "2" and second "4".
        correctAnswer = trueAnswer;
        if (correctAnswer.contains(",")) {
            String[] split = correctAnswer.split(",");
            firstCorrectAnswer = split[0];
            secondCorrectAnswer = split[1];
            hasTwoCorrectAnswers = true;
        }
        // The restore path depends on recreation and on the test's current time: the bundle comes
        // first, then the stored row when the time is above zero, else the stored result drawn by
        // showAnswer.
        final int currentTime = testStatusRepository.getCurrentTime(testId);
        if (isReloading) {
            // savedAnswer is present here because onSaveInstanceState writes cauhoi_frag together
            // with reload_frag.
            restoreSelections(savedAnswer.userAnswer, savedAnswer.stateAnswer);
        } else if (currentTime > 0) {
            // A stored "2,4" adds 2 and 4 to selectedOptions, paints options 2 and 4 and sets
            // their flags. A part outside 1 to 4 is still added but not painted, and a part that
            // is not a number makes parseInt throw.
            final String storedAnswer = userAnswerRepository.getUserAnswer(testId, questionId).userAnswer;
            if (storedAnswer != null && !storedAnswer.equals("")) {
                if (storedAnswer.contains(",")) {
                    final String[] picks = storedAnswer.split(",");
                    for (final String pick : picks) {
                        selectedOptions.add(Integer.parseInt(pick));
                        switch (pick) {
                            case "1": {
                                highlightOption(option1Layout, optionNumber1, optionText1);
                                option1Selected = true;
                                continue;
                            }
                            case "2": {
                                highlightOption(option2Layout, optionNumber2, optionText2);
                                option2Selected = true;
                                continue;
                            }
                            case "3": {
                                highlightOption(option3Layout, optionNumber3, optionText3);
                                option3Selected = true;
                                continue;
                            }
                            case "4": {
                                highlightOption(option4Layout, optionNumber4, optionText4);
                                option4Selected = true;
                                continue;
                            }
                            default: {
                                continue;
                            }
                        }
                    }
                } else {
                    // A single value is painted and flagged first and then parsed, so "3" paints
                    // option 3, sets its flag and adds 3 to the list.
                    switch (storedAnswer) {
                        case "1": {
                            highlightOption(option1Layout, optionNumber1, optionText1);
                            option1Selected = true;
                            break;
                        }
                        case "2": {
                            highlightOption(option2Layout, optionNumber2, optionText2);
                            option2Selected = true;
                            break;
                        }
                        case "3": {
                            highlightOption(option3Layout, optionNumber3, optionText3);
                            option3Selected = true;
                            break;
                        }
                        case "4": {
                            highlightOption(option4Layout, optionNumber4, optionText4);
                            option4Selected = true;
                            break;
                        }
                    }
                    selectedOptions.add(Integer.parseInt(storedAnswer));
                }
            }
        } else {
            // Reached when the current time is zero or less; showAnswer draws only in mode 1, so
            // in mode 0 nothing is highlighted and the list stays empty.
            final UserAnswerDTO userAnswer = userAnswerRepository.getUserAnswer(testId, questionId);
            showAnswer(userAnswer.userAnswer, userAnswer.stateAnswer, mode);
        }
        // Option taps are wired only in mode 0, so in mode 1 the picks cannot be changed.
        if (mode == 0) {
            option1Layout.setOnClickListener(this);
            option2Layout.setOnClickListener(this);
            option3Layout.setOnClickListener(this);
            option4Layout.setOnClickListener(this);
        }
        return view;
    }

    /**
     * Delegates to showAnswer in mode 1. Otherwise it repaints the picks and puts them back in
     * selectedOptions; the selection flags come from the bundle read in onCreate.
     */
    private void restoreSelections(final String answer, final int answerState) {
        if (mode == 1) {
            showAnswer(answer,answerState,1);
            return;
        }
        // Splitting works for a single value too: "3" splits to one part, so the list is filled
        // the same way for one or two picks.
        for (final String pick : answer.split(",")) {
            selectedOptions.add(Integer.parseInt(pick));
        }
        if (answer.contains(",")) {
            for (final String pick : answer.split(",")) {
                switch (pick) {
                    case "1": {
                        highlightOption(option1Layout, optionNumber1, optionText1);
                        continue;
                    }
                    case "2": {
                        highlightOption(option2Layout, optionNumber2, optionText2);
                        continue;
                    }
                    case "3": {
                        highlightOption(option3Layout, optionNumber3, optionText3);
                        continue;
                    }
                    case "4": {
                        highlightOption(option4Layout, optionNumber4, optionText4);
                        continue;
                    }
                }
            }
        } else {
            switch (answer) {
                case "1": {
                    highlightOption(option1Layout, optionNumber1, optionText1);
                    break;
                }
                case "2": {
                    highlightOption(option2Layout, optionNumber2, optionText2);
                    break;
                }
                case "3": {
                    highlightOption(option3Layout, optionNumber3, optionText3);
                    break;
                }
                case "4": {
                    highlightOption(option4Layout, optionNumber4, optionText4);
                    break;
                }
            }
        }
    }

    /**
     * Draws only when the display mode is 1. answerState follows computeAnswerState: 0 shows only
     * the key, 1 shakes the wrong picks, 2 paints the picks as correct, and 3 shakes multi-picks
     * but paints a single pick as correct.
     */
    private void showAnswer(final String answer, final int answerState, final int displayMode) {
        // Any other mode draws nothing, so the last restore branch of onCreateView shows nothing
        // in mode 0.
        if (displayMode == 1) {
            switch (answerState) {
                case 0: {
                    // The two key parts are joined with " và "; a single key is shown whole.
                    if (hasTwoCorrectAnswers) {
                        correctAnswerLayout.setVisibility(View.VISIBLE);
                        correctAnswerText.setText("Đáp án đúng : " + firstCorrectAnswer + " và " + secondCorrectAnswer);
                    } else {
                        correctAnswerLayout.setVisibility(View.VISIBLE);
                        correctAnswerText.setText("Đáp án đúng : " + correctAnswer);
                    }
                    showExplanation(explanation);
                    break;
                }
                case 1: {
                    // Each pick from 1 to 4 gets the wrong-answer color and a bounce; parts
                    // outside that range are skipped.
                    if (answer.contains(",")) {
                        for (final String pick : answer.split(",")) {
                            switch (pick) {
                                case "1": {
                                    highlightOptionAnimated(option1Layout, optionNumber1, optionText1);
                                    continue;
                                }
                                case "2": {
                                    highlightOptionAnimated(option2Layout, optionNumber2, optionText2);
                                    continue;
                                }
                                case "3": {
                                    highlightOptionAnimated(option3Layout, optionNumber3, optionText3);
                                    continue;
                                }
                                case "4": {
                                    highlightOptionAnimated(option4Layout, optionNumber4, optionText4);
                                    continue;
                                }
                            }
                        }
                    } else {
                        switch (answer) {
                            case "1": {
                                highlightOptionAnimated(option1Layout, optionNumber1, optionText1);
                                break;
                            }
                            case "2": {
                                highlightOptionAnimated(option2Layout, optionNumber2, optionText2);
                                break;
                            }
                            case "3": {
                                highlightOptionAnimated(option3Layout, optionNumber3, optionText3);
                                break;
                            }
                            case "4": {
                                highlightOptionAnimated(option4Layout, optionNumber4, optionText4);
                                break;
                            }
                        }
                    }
                    // After the picks, the key text and the explanation are shown the same way as
                    // in state 0.
                    if (hasTwoCorrectAnswers) {
                        correctAnswerLayout.setVisibility(View.VISIBLE);
                        correctAnswerText.setText("Đáp án đúng : " + firstCorrectAnswer + " và " + secondCorrectAnswer);
                    } else {
                        correctAnswerLayout.setVisibility(View.VISIBLE);
                        correctAnswerText.setText("Đáp án đúng : " + correctAnswer);
                    }
                    showExplanation(explanation);
                    break;
                }
                case 2: {
                    // With two picks and state 2 from computeAnswerState the key has two parts,
                    // since a one-part key never scores 2 with two picks, so the two-part text is
                    // shown without checking hasTwoCorrectAnswers.
                    if (answer.contains(",")) {
                        final String[] picks = answer.split(",");
                        for (final String pick : picks) {
                            // break here leaves only the switch, so the loop still paints every
                            // pick.
                            switch (pick) {
                                case "1": {
                                    highlightOption(option1Layout, optionNumber1, optionText1);
                                    break;
                                }
                                case "2": {
                                    highlightOption(option2Layout, optionNumber2, optionText2);
                                    break;
                                }
                                case "3": {
                                    highlightOption(option3Layout, optionNumber3, optionText3);
                                    break;
                                }
                                case "4": {
                                    highlightOption(option4Layout, optionNumber4, optionText4);
                                    break;
                                }
                            }
                        }
                        correctAnswerLayout.setVisibility(View.VISIBLE);
                        correctAnswerText.setText("Đáp án đúng : " + firstCorrectAnswer + " và " + secondCorrectAnswer);
                    } else {
                        switch (answer) {
                            case "1": {
                                highlightOption(option1Layout, optionNumber1, optionText1);
                                break;
                            }
                            case "2": {
                                highlightOption(option2Layout, optionNumber2, optionText2);
                                break;
                            }
                            case "3": {
                                highlightOption(option3Layout, optionNumber3, optionText3);
                                break;
                            }
                            case "4": {
                                highlightOption(option4Layout, optionNumber4, optionText4);
                                break;
                            }
                        }
                        correctAnswerLayout.setVisibility(View.VISIBLE);
                        correctAnswerText.setText("Đáp án đúng : " + correctAnswer);
                    }
                    showExplanation(explanation);
                    break;
                }
                case 3: {
                    if (answer.contains(",")) {
                        for (final String pick : answer.split(",")) {

                            switch (pick) {
                                case "1": {
                                    highlightOptionAnimated(option1Layout, optionNumber1, optionText1);
                                    continue;
                                }
                                case "2": {
                                    highlightOptionAnimated(option2Layout, optionNumber2, optionText2);
                                    continue;
                                }
                                case "3": {
                                    highlightOptionAnimated(option3Layout, optionNumber3, optionText3);
                                    continue;
                                }
                                case "4": {
                                    highlightOptionAnimated(option4Layout, optionNumber4, optionText4);
                                    continue;
                                }
                            }
                        }
                    } else {
                        // A single pick in state 3 equals one of the two key parts, so it is
                        // painted with the correct-answer color.
                        switch (answer) {
                            case "1": {
                                highlightOption(option1Layout, optionNumber1, optionText1);
                                break;
                            }
                            case "2": {
                                highlightOption(option2Layout, optionNumber2, optionText2);
                                break;
                            }
                            case "3": {
                                highlightOption(option3Layout, optionNumber3, optionText3);
                                break;
                            }
                            case "4": {
                                highlightOption(option4Layout, optionNumber4, optionText4);
                                break;
                            }
                        }
                    }
                    if (hasTwoCorrectAnswers) {
                        correctAnswerLayout.setVisibility(View.VISIBLE);
                        correctAnswerText.setText("Đáp án đúng : " + firstCorrectAnswer + " và " + secondCorrectAnswer);
                    } else {
                        correctAnswerLayout.setVisibility(View.VISIBLE);
                        correctAnswerText.setText("Đáp án đúng : " + correctAnswer);
                    }
                    showExplanation(explanation);
                    break;
                }
            }
        }
    }

    /**
     * Paints an option as picked or correct: option_correct background, white text and the regular
     * font. The background is skipped while detached because the color needs the activity's
     * resources.
     */
    private void highlightOption(final LinearLayout layout, final TextView number, final TextView text) {
        if (getActivity() != null) {
            layout.setBackgroundColor(getActivity().getResources().getColor(R.color.option_correct));
        }
        number.setTextColor(Color.parseColor("#ffffff"));
        number.setTypeface(regularTypeface);
        text.setTextColor(Color.parseColor("#ffffff"));
        text.setTypeface(regularTypeface);
    }

    /**
     * Same as highlightOption but with the option_wrong background and a 700 ms bounce from the
     * YoYo library.
     */
    private void highlightOptionAnimated(final LinearLayout layout, final TextView number, final TextView text) {
        if (getActivity() != null) {
            layout.setBackgroundColor(getActivity().getResources().getColor(R.color.option_wrong));
        }

        YoYo.with(Techniques.Bounce).duration(700).playOn(layout);
        number.setTextColor(Color.parseColor("#ffffff"));
        number.setTypeface(regularTypeface);
        text.setTextColor(Color.parseColor("#ffffff"));
        text.setTypeface(regularTypeface);
    }

    /**
     * explanation must not be null, since equals is called on it; an empty one leaves the
     * explanation hidden and adds no scroll listener.
     */
    private void showExplanation(final String explanation) {
        if (!explanation.equals("")) {
            explanationLayout.setVisibility(View.VISIBLE);
            explanationText.setText(explanation);
            explanationText.setVisibility(View.VISIBLE);
            // The listener waits for a layout with a real height before scrolling to the bottom,
            // bringing the newly shown explanation into view.
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToAnswerListener(this));
        }
    }

    // 0: nothing selected, 1: wrong, 2: correct, 3: partly correct
    private int computeAnswerState() {
        final int size = selectedOptions.size();
        // More than two picks always scores 1, since only two key parts are ever compared.
        if (size > 2) {
            return 1;
        }
        if (selectedOptions.size() == 0) {
            return 0;
        }
        final List<Integer> ascending = sortAscending(selectedOptions);
        // The sorted picks are compared position by position with the key parts, so a full match
        // needs the key parts in ascending order.
        if (ascending.size() == 2 && hasTwoCorrectAnswers) {
            final String firstPick = String.valueOf(ascending.get(0));
            final String secondPick = String.valueOf(ascending.get(1));
            if (!firstPick.equals(firstCorrectAnswer) || !secondPick.equals(secondCorrectAnswer)) {
                if (firstPick.equals(firstCorrectAnswer) && !secondPick.equals(secondCorrectAnswer) || secondPick.equals(secondCorrectAnswer) && !firstPick.equals(firstCorrectAnswer)) {
                    return 3;
                }
                if (!firstPick.equals(firstCorrectAnswer) && !secondPick.equals(secondCorrectAnswer)) {
                    return 1;
                }
                return 0;
            }
        } else if (ascending.size() == 2 && !hasTwoCorrectAnswers) {
            final String firstPick = String.valueOf(ascending.get(0));
            final String secondPick = String.valueOf(ascending.get(1));
            if (!firstPick.equals(correctAnswer) && !secondPick.equals(correctAnswer)) {
                return 1;
            }
            return 3;
        } else if (ascending.size() == 1 && hasTwoCorrectAnswers) {
            final String pick = String.valueOf(ascending.get(0));
            if (!pick.equals(firstCorrectAnswer) && !pick.equals(secondCorrectAnswer)) {
                return 1;
            }
            return 3;
        } else if (ascending.size() != 1 || hasTwoCorrectAnswers) {
            return 0;
        } else if (!String.valueOf(ascending.get(0)).equals(correctAnswer)) {
            return 1;
        }
        return 2;
    }

    /**
     * Sorts the list in place by swapping each later smaller element forward, and returns the same
     * list, so the caller's list is reordered: [4,2,3] becomes [2,3,4].
     */
    private static List<Integer> sortAscending(final List<Integer> list) {
        for (int i = 0; i < list.size() - 1; ++i) {
            for (int j = i + 1; j < list.size(); ++j) {
                if (list.get(i) > list.get(j)) {
                    final int smaller = list.get(j);
                    list.set(j, list.get(i));
                    list.set(i, smaller);
                }
            }
        }
        return list;
    }

    /**
     * Counts the rows for this test and question: none means insert; otherwise state 0 deletes the
     * row and any other state updates it.
     */
    private void saveAnswer() {

        if (userAnswerRepository.countAnswersForQuestion(testId, questionId) == 0) {
            final UserAnswerDTO truongHopMoi = new UserAnswerDTO();
            truongHopMoi.testId = testId;
            truongHopMoi.questionId = questionId;
            truongHopMoi.stateAnswer = computeAnswerState();
            truongHopMoi.license = license;
            // Picks are joined in ascending order with commas, so taps 3 then 1 store "1,3"; an
            // empty list stores an empty string with state 0.
            final List<Integer> ascending = sortAscending(selectedOptions);
            final StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < ascending.size(); ++i) {
                if (i < ascending.size() - 1) {
                    sb.append(ascending.get(i) + ",");
                } else {
                    sb.append(ascending.get(i));
                }
            }
            truongHopMoi.userAnswer = String.valueOf(sb);
            truongHopMoi.trueAnswer = correctAnswer;
            final ContentValues values = new ContentValues();
            values.put("testid", truongHopMoi.testId);
            values.put("questionid", truongHopMoi.questionId);
            values.put("true_answer", truongHopMoi.trueAnswer);
            values.put("user_answer", truongHopMoi.userAnswer);
            values.put("state_answer", truongHopMoi.stateAnswer);
            values.put("license", truongHopMoi.license);
            // Inserts go straight through the DAO's database handle, using the UserAnswer column
            // names.
            userAnswerRepository.database.insert("UserAnswer", null, values);
            return;
        }
        final UserAnswerDTO truongHopGhiDe = new UserAnswerDTO();
        // State 0 means no option is left picked after a deselect, so the row is removed instead
        // of kept empty.
        if (computeAnswerState() == 0) {
            userAnswerRepository.database.delete("UserAnswer", "testid=? AND questionid=?",
                    new String[]{String.valueOf(testId), String.valueOf(questionId)});
        } else {
            truongHopGhiDe.testId = testId;
            truongHopGhiDe.questionId = questionId;
            truongHopGhiDe.stateAnswer = computeAnswerState();
            final List<Integer> ascending2 = sortAscending(selectedOptions);
            final StringBuilder sb2 = new StringBuilder("");
            for (int i = 0; i < ascending2.size(); ++i) {
                if (i < ascending2.size() - 1) {
                    sb2.append(ascending2.get(i) + ",");
                } else {
                    sb2.append(ascending2.get(i));
                }
            }
            truongHopGhiDe.userAnswer = String.valueOf(sb2);
            truongHopGhiDe.trueAnswer = correctAnswer;
            final ContentValues values = new ContentValues();
            values.put("testid", truongHopGhiDe.testId);
            values.put("questionid", truongHopGhiDe.questionId);
            values.put("true_answer", truongHopGhiDe.trueAnswer);
            values.put("user_answer", truongHopGhiDe.userAnswer);
            values.put("state_answer", truongHopGhiDe.stateAnswer);
            // The update leaves the license column as it was, since values carries no license.
            userAnswerRepository.database.update("UserAnswer", values, "testid=? AND questionid=?",
                    new String[]{String.valueOf(testId), String.valueOf(questionId)});
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The host context must implement QuestionFragmentListener; any other context makes this
        // cast throw ClassCastException.
        listener = (QuestionFragmentListener) context;
    }

    @Override
    public final void onClick(final View view) {
        // Each case toggles one option. An unpicked option is painted with a reveal, added to the
        // list, played a sound and flagged; a picked one is reset to white background, black text
        // and light font, then unflagged and removed.
        switch (view.getId()) {
            case 2131361962: {
                if (!option1Selected) {
                    selectOption(option1Layout, optionNumber1, optionText1);
                    selectedOptions.add(1);
                    // Each pick makes a new player and releases the previous one, so a new tap
                    // stops the earlier sound's player.
                    mediaPlayer = createMediaPlayer(getActivity());
                    mediaPlayer.start();
                    option1Selected = true;
                } else {
                    option1Layout.setBackgroundColor(Color.parseColor("#ffffff"));
                    optionNumber1.setTextColor(Color.parseColor("#000000"));
                    optionNumber1.setTypeface(lightTypeface);
                    optionText1.setTextColor(Color.parseColor("#000000"));
                    optionText1.setTypeface(lightTypeface);
                    option1Selected = false;
                    for (int i = 0; i < selectedOptions.size(); ++i) {
                        // Comparing the Integer with an int unboxes it, so values are compared;
                        // remove(i) takes the int index and removes by position.
                        if (selectedOptions.get(i) == 1) {
                            selectedOptions.remove(i);
                        }
                    }
                }
                // The row is saved before the host is told, and both steps run for selects and
                // deselects alike.
                saveAnswer();
                notifyListener();
                break;
            }
            case 2131361963: {
                if (!option2Selected) {
                    selectOption(option2Layout, optionNumber2, optionText2);
                    selectedOptions.add(2);
                    mediaPlayer = createMediaPlayer(getActivity());
                    mediaPlayer.start();
                    option2Selected = true;
                } else {
                    option2Layout.setBackgroundColor(Color.parseColor("#ffffff"));
                    optionNumber2.setTextColor(Color.parseColor("#000000"));
                    optionNumber2.setTypeface(lightTypeface);
                    optionText2.setTextColor(Color.parseColor("#000000"));
                    optionText2.setTypeface(lightTypeface);
                    option2Selected = false;
                    for (int j = 0; j < selectedOptions.size(); ++j) {
                        if (selectedOptions.get(j) == 2) {
                            selectedOptions.remove(j);
                        }
                    }
                }
                saveAnswer();
                notifyListener();
                break;
            }
            case 2131361964: {
                if (!option3Selected) {
                    selectOption(option3Layout, optionNumber3, optionText3);
                    selectedOptions.add(3);
                    mediaPlayer = createMediaPlayer(getActivity());
                    mediaPlayer.start();
                    option3Selected = true;
                } else {
                    option3Layout.setBackgroundColor(Color.parseColor("#ffffff"));
                    optionNumber3.setTextColor(Color.parseColor("#000000"));
                    optionNumber3.setTypeface(lightTypeface);
                    optionText3.setTextColor(Color.parseColor("#000000"));
                    optionText3.setTypeface(lightTypeface);
                    option3Selected = false;
                    for (int k = 0; k < selectedOptions.size(); ++k) {
                        if (selectedOptions.get(k) == 3) {
                            selectedOptions.remove(k);
                        }
                    }
                }
                saveAnswer();
                notifyListener();
                break;
            }
            case 2131361965: {
                if (!option4Selected) {
                    selectOption(option4Layout, optionNumber4, optionText4);
                    selectedOptions.add(4);
                    mediaPlayer = createMediaPlayer(getActivity());
                    mediaPlayer.start();
                    option4Selected = true;
                } else {
                    option4Layout.setBackgroundColor(Color.parseColor("#ffffff"));
                    optionNumber4.setTextColor(Color.parseColor("#000000"));
                    optionNumber4.setTypeface(lightTypeface);
                    optionText4.setTextColor(Color.parseColor("#000000"));
                    optionText4.setTypeface(lightTypeface);
                    option4Selected = false;
                    for (int l = 0; l < selectedOptions.size(); ++l) {
                        if (selectedOptions.get(l) == 4) {
                            selectedOptions.remove(l);
                        }
                    }
                }
                saveAnswer();
                notifyListener();
                break;
            }
        }
    }

    private void notifyListener() {
        // Reports true while any pick remains, so deselecting the last option sends false for this
        // position.
        if (selectedOptions.size() > 0) {
            listener.onAnswerStateChanged(true, position);
        } else {
            listener.onAnswerStateChanged(false, position);
        }
    }

    /**
     * After painting, runs a circular reveal from the center on API 21 and later: a 400 by 100
     * layout grows from (200, 50) to radius 200. The integer division happens before the radius is
     * widened to float.
     */
    private void selectOption(final LinearLayout layout, final TextView number, final TextView text) {
        highlightOption(layout, number, text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewAnimationUtils.createCircularReveal(layout, layout.getWidth() / 2, layout.getHeight() / 2, 0.0f, Math.max(layout.getWidth(), layout.getHeight()) / 2).start();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the player shared by all instances, which also stops a sound started from
        // another fragment.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The ids are always written so onCreate can reread the question and restore mode and
        // position.
        bundle.putInt("question_id", questionId);
        bundle.putInt("test_id", testId);
        bundle.putInt("mode", mode);
        bundle.putInt("position", position);
        // The answer is written only when a stored row exists. Otherwise reload_frag is absent,
        // and onCreateView restores from the database instead.
        if (userAnswerRepository.countAnswersForQuestion(testId, questionId) != 0) {
            final UserAnswerDTO userAnswer = userAnswerRepository.getUserAnswer(testId, questionId);
            bundle.putBoolean("reload_frag", true);
            bundle.putParcelable("cauhoi_frag", userAnswer);
            bundle.putBoolean("option1state", option1Selected);
            bundle.putBoolean("option2state", option2Selected);
            bundle.putBoolean("option3state", option3Selected);
            bundle.putBoolean("option4state", option4Selected);
        }
    }


}
