/*
 * Shows one multiple-choice question, grades taps on its options, records the outcome through
 * questionDb and can redraw a recorded outcome. The public fields are filled by the host or, after
 * recreation, by onCreate from the saved CauHoi. onCreateView then binds the views, queues content
 * loading through BackgroundLoadHandler and UiUpdateHandler, parses correctAnswers and calls
 * showAnswer. A tap goes from onClick to onOptionSelected, which restyles the rows and saves
 * status 1, 2 or 3 with the answer. On a correct tap it also shows the correct answers and
 * explanation; every tap plays a sound through one static MediaPlayer and then notifies the
 * AnswerListener host.
 */
package unnamed;

import android.animation.Animator;
import android.annotation.TargetApi;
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

import java.io.InputStream;

import me.biubiubiu.justifytext.library.JustifyTextView;

public final class QuestionFragment extends Fragment implements View.OnClickListener {
    /**
     * Static, so every instance shares it and at most one player created by playSound is held at a
     * time; playSound releases the previous one before creating the next.
     */
    private static MediaPlayer player;
    /**
     * Either one option number such as "3" or two joined by a comma such as "2,4"; onCreateView
     * copies it into correctAnswer and splits the two-answer form.
     */
    public String correctAnswers = "";
    /**
     * isLearned, answerState and userAnswer are read in onCreateView only when reloadFragment is
     * false, and showAnswer draws nothing unless isLearned is 1.
     */
    public int isLearned;
    public int questionId;
    public int answerState;
    /**
     * These content fields are read by BackgroundLoadHandler on its worker thread when each queued
     * message runs, so they need their values by the time onCreateView queues the loads.
     */
    public String questionText;
    public String explanation;
    public String option1;
    public String option2;
    public String option3;
    public String option4;
    public String imagePath;
    public String userAnswer;
    private Typeface lightTypeface;
    private Typeface regularTypeface;
    /**
     * Fields without private access are written or read from UiUpdateHandler and
     * ScrollToBottomListener.
     */
    LinearLayout optionLayout3;
    LinearLayout optionLayout4;
    private BackgroundLoadHandler handler;
    JustifyTextView questionView;
    ImageView questionImage;
    TextView optionText1;
    TextView optionText2;
    TextView optionText3;
    TextView optionText4;
    private TextView optionMark1;
    private TextView optionMark2;
    private TextView optionMark3;
    private TextView optionMark4;
    private TextView explanationText;
    private TextView correctAnswerText;
    /**
     * correctAnswer holds correctAnswers unsplit; correctAnswer1, correctAnswer2 and hasTwoAnswers
     * are set only when it contains a comma, so the pair stays null for a one-answer question.
     */
    private String correctAnswer;
    private String correctAnswer1;
    private String correctAnswer2;
    private boolean hasTwoAnswers;
    private LinearLayout optionLayout1;
    private LinearLayout optionLayout2;
    private LinearLayout explanationLayout;
    private LinearLayout resultLayout;
    View divider3;
    View divider4;
    NestedScrollView scrollView;
    private CauHoi question;
    /**
     * Created in onCreateView and used by onOptionSelected and onSaveInstanceState to read and
     * save the record for questionId.
     */
    private QuestionDao questionDb;
    /**
     * True only when the saved state carried reload_frag, which onSaveInstanceState writes only
     * for a record whose isLearned was 1.
     */
    private boolean reloadFragment;
    private AnswerListener listener;

    /**
     * Keeps the new player in the static field and also returns it; the callers ignore the return
     * value and start player directly.
     */
    private static MediaPlayer playSound(Context context, int resId) {
        if (player != null)
            player.release();
        player = MediaPlayer.create(context, resId);
        return player;
    }

    // Loads the typefaces and restores the saved question state
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an attached activity both typefaces stay null and the later styling calls pass
        // null.
        if (getActivity() != null) {
            lightTypeface = Typeface.createFromAsset(
                    getActivity().getAssets(), "roboto_light.ttf");
            regularTypeface = Typeface.createFromAsset(
                    getActivity().getAssets(), "roboto_regular.ttf");
        }

        // Restores the answered state only when onSaveInstanceState wrote reload_frag. The saved
        // question always gives back the fields that the host set before recreation.
        if(savedInstanceState != null){
            // A missing reload_frag key reads as false, so a saved non-learned question falls back
            // to the field values.
            reloadFragment = savedInstanceState.getBoolean("reload_frag");
            // The restored question also supplies userAnswer, answerState and isLearned, which
            // onCreateView hands to showAnswer when reloadFragment is true.
            question = savedInstanceState.getParcelable("cauhoi_frag");
            questionText = question.content;
            explanation = question.tip;
            imagePath = question.image;
            option1 = question.option1;
            option2 = question.option2;
            option3 = question.option3;
            option4 = question.option4;
            correctAnswers = question.trueAnswer;
            questionId = question.id;
        }
    }

    // Builds the question view and starts loading its content in the background
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.fragment_question, container, false);

        questionDb = new QuestionDao(getActivity());

        questionView = fragView.findViewById(R.id.question_text);
        questionImage = fragView.findViewById(R.id.question_image);
        optionText1 = fragView.findViewById(R.id.option_text1);
        optionText2 = fragView.findViewById(R.id.option_text2);
        optionText3 = fragView.findViewById(R.id.option_text3);
        optionText4 = fragView.findViewById(R.id.option_text4);
        optionMark1 = fragView.findViewById(R.id.option_mark1);
        optionMark2 = fragView.findViewById(R.id.option_mark2);
        optionMark3 = fragView.findViewById(R.id.option_mark3);
        optionMark4 = fragView.findViewById(R.id.option_mark4);
        explanationText = fragView.findViewById(R.id.explanation_text);
        correctAnswerText = fragView.findViewById(R.id.correct_answer_text);
        optionLayout1 = fragView.findViewById(R.id.option_layout1);
        optionLayout2 = fragView.findViewById(R.id.option_layout2);
        optionLayout3 = fragView.findViewById(R.id.option_layout3);
        optionLayout4 = fragView.findViewById(R.id.option_layout4);
        explanationLayout = fragView.findViewById(R.id.explanation_layout);
        resultLayout = fragView.findViewById(R.id.result_layout);
        divider3 = fragView.findViewById(R.id.divider3);
        divider4 = fragView.findViewById(R.id.divider4);
        scrollView = fragView.findViewById(R.id.scrollview);

        // The UI handler is built here on the thread running onCreateView, so its messages are
        // handled there, while the background handler runs on the new HandlerThread's looper.
        UiUpdateHandler uiUpdateHandler = new UiUpdateHandler(this);
        HandlerThread handlerThread = new HandlerThread("Background");
        handlerThread.start();
        handler = new BackgroundLoadHandler(this,
                handlerThread.getLooper(), uiUpdateHandler);

        // Message 1 is always queued and fills the question text and the first two options;
        // messages 2 to 4 cover the image and the optional third and fourth options.
        handler.sendEmptyMessage(1);

        if (imagePath == null || !imagePath.equals(""))
            handler.sendEmptyMessage(2);
        // Options 3 and 4 are queued only when non-null and non-empty, so a two-option question
        // never makes their rows visible through UiUpdateHandler.
        if (option3 != null && !option3.equals(""))
            handler.sendEmptyMessage(3);
        if (option4 != null && !option4.equals(""))
            handler.sendEmptyMessage(4);
        // The thread ends once the messages above are handled.
        handler.post(handlerThread::quit);

        correctAnswer = correctAnswers;

        // Example: "2,4" gives correctAnswer1 "2" and correctAnswer2 "4" with hasTwoAnswers true;
        // a value with more than two parts keeps only the first two, and "3" leaves hasTwoAnswers
        // false.
        if (correctAnswer != null && correctAnswer.contains(",")) {
            String[] answers = correctAnswer.split(",");
            correctAnswer1 = answers[0];
            correctAnswer2 = answers[1];
            hasTwoAnswers = true;
        }

        // After recreation the answer comes from the saved record; otherwise it comes from the
        // fields set before the fragment was shown.
        if(reloadFragment){
            showAnswer(question.userAnswer, question.answerState, question.isLearned);
        } else{
            showAnswer(this.userAnswer, this.answerState, this.isLearned);
        }

        // The rows stay clickable after an answer is drawn, so a tap on an answered question is
        // graded again.
        optionLayout1.setOnClickListener(this);
        optionLayout2.setOnClickListener(this);
        optionLayout3.setOnClickListener(this);
        optionLayout4.setOnClickListener(this);

        return fragView;
    }

    /**
     * Redraws a previously recorded answer, but only when isLearned is 1. answerState follows
     * the status values saved in onOptionSelected: 1 wrong, 2 fully correct, 3 one of two correct.
     * answer must be non-null here, because switching on a null String throws.
     */
    private void showAnswer(String answer, int answerState, int isLearned) {
        if (isLearned == 1) {
            switch (answerState) {
                // Only the chosen wrong row is coloured; the correct answer and the explanation
                // are not shown in this case.
                case 1:
                    switch (answer) {
                        case "1":
                            markWrong(optionLayout1, optionText1, optionMark1);
                            break;
                        case "2":
                            markWrong(optionLayout2, optionText2, optionMark2);
                            break;
                        case "3":
                            markWrong(optionLayout3, optionText3, optionMark3);
                            break;
                        case "4":
                            markWrong(optionLayout4, optionText4, optionMark4);
                            break;
                    }
                    break;
                case 2:
                    // A comma means both answers of a two-answer question were found, in the form
                    // onOptionSelected saves; for example "4,2" colours rows 4 and 2.
                    if (answer.contains(",")) {

                        String[] answers = answer.split(",");
                        String answer1 = answers[0];
                        String answer2 = answers[1];

                        switch (answer1) {
                            case "1":
                                markCorrect(optionLayout1, optionText1, optionMark1);
                                break;
                            case "2":
                                markCorrect(optionLayout2, optionText2, optionMark2);
                                break;
                            case "3":
                                markCorrect(optionLayout3, optionText3, optionMark3);
                                break;
                            case "4":
                                markCorrect(optionLayout4, optionText4, optionMark4);
                                break;
                        }

                        switch (answer2) {
                            case "1":
                                markCorrect(optionLayout1, optionText1, optionMark1);
                                break;
                            case "2":
                                markCorrect(optionLayout2, optionText2, optionMark2);
                                break;
                            case "3":
                                markCorrect(optionLayout3, optionText3, optionMark3);
                                break;
                            case "4":
                                markCorrect(optionLayout4, optionText4, optionMark4);
                                break;
                        }
                        resultLayout.setVisibility(View.VISIBLE);

                        // The label lists the parsed correct answers in their stored order, not in
                        // the order they were found: with correctAnswers "2,4" and answer "4,2" it
                        // still shows 2 before 4.
                        correctAnswerText.setText(("Đáp án đúng : " + correctAnswer1 + " và " + correctAnswer2));

                        showExplanation(explanation);
                    } else {
                        switch (answer) {
                            case "1":
                                markCorrect(optionLayout1, optionText1, optionMark1);
                                break;
                            case "2":
                                markCorrect(optionLayout2, optionText2, optionMark2);
                                break;
                            case "3":
                                markCorrect(optionLayout3, optionText3, optionMark3);
                                break;
                            case "4":
                                markCorrect(optionLayout4, optionText4, optionMark4);
                                break;
                        }
                        resultLayout.setVisibility(View.VISIBLE);

                        correctAnswerText.setText(("Đáp án đúng : " + correctAnswer));

                        showExplanation(explanation);
                    }
                    break;
                // Status 3 colours only the one correct answer found so far, yet already reveals
                // both correct answers and the explanation.
                case 3:
                    switch (answer) {
                        case "1":
                            markCorrect(optionLayout1, optionText1, optionMark1);
                            break;
                        case "2":
                            markCorrect(optionLayout2, optionText2, optionMark2);
                            break;
                        case "3":
                            markCorrect(optionLayout3, optionText3, optionMark3);
                            break;
                        case "4":
                            markCorrect(optionLayout4, optionText4, optionMark4);
                            break;
                    }

                    resultLayout.setVisibility(View.VISIBLE);

                    correctAnswerText.setText(("Đáp án đúng : " + correctAnswer1 + " và " + correctAnswer2));

                    showExplanation(explanation);
                    break;
            }
        }
    }

    /**
     * The background is set only while getActivity() is non-null; the text colours and typefaces are set
     * regardless.
     */
    private void markCorrect(LinearLayout correctLayout, TextView correctText, TextView correctMark) {
        if (getActivity() != null) {
            correctLayout.setBackgroundColor(getActivity().getResources()
                    .getColor(R.color.answer_positive));
        }
        correctText.setTextColor(Color.parseColor("#ffffff"));
        correctText.setTypeface(regularTypeface);
        correctMark.setTextColor(Color.parseColor("#ffffff"));
        correctMark.setTypeface(regularTypeface);
    }

    /**
     * Same styling as markCorrect with the answer_negative colour; the background again changes
     * only while getActivity() is non-null.
     */
    private void markWrong(LinearLayout wrongLayout, TextView wrongText, TextView wrongMark) {
        if (getActivity() != null) {
            wrongLayout.setBackgroundColor(getActivity().getResources()
                    .getColor(R.color.answer_negative));
        }
        wrongText.setTextColor(Color.parseColor("#ffffff"));
        wrongText.setTypeface(regularTypeface);
        wrongMark.setTextColor(Color.parseColor("#ffffff"));
        wrongMark.setTypeface(regularTypeface);
    }

    /**
     * Grades the tapped option, saves the outcome through questionDb, restyles the rows, plays the
     * matching sound and then calls the AnswerListener. selectedAnswer is "1" to "4" as passed by
     * onClick, and the three unselected rows may come in any order because each branch treats them
     * alike. On the one-answer path correctAnswer must be non-null, since equals is called on it.
     */
    private void onOptionSelected(LinearLayout selectedLayout, String selectedAnswer,
                                  TextView selectedText, TextView selectedMark,
                                  LinearLayout unselectedLayout1, LinearLayout unselectedLayout2,
                                  LinearLayout unselectedLayout3,
                                  TextView unselectedText1, TextView unselectedText2,
                                  TextView unselectedText3,
                                  TextView unselectedMark1, TextView unselectedMark2,
                                  TextView unselectedMark3) {
        // A two-answer question records progress across taps: the first correct tap saves status 3
        // and a second, different correct tap saves status 2.
        if (hasTwoAnswers) {
            if (correctAnswer1.equals(selectedAnswer)
                    || correctAnswer2.equals(selectedAnswer)) {
                revealCorrect(selectedLayout, selectedText, selectedMark);
                CauHoi question = questionDb.getQuestionById(questionId);

                // Trace with correct answers "2,4": tapping 4 finds a status other than 3 and
                // saves (3, "4"); tapping 2 next finds status 3 with userAnswer "4" and saves (2,
                // "4,2"); tapping 4 instead of 2 matches userAnswer, so nothing is saved and the
                // status stays 3.
                if (question.answerState == 3) {
                    String answer = question.userAnswer;
                    // An empty stored answer also leaves the record untouched.
                    if(!answer.equals(selectedAnswer) && !answer.equals("")) {
                        answer = answer + "," + selectedAnswer;
                        questionDb.saveAnswer(questionId, 2, answer);
                    }
                } else {
                    questionDb.saveAnswer(questionId, 3, selectedAnswer);
                }

                selectedText.setTextColor(Color.parseColor("#ffffff"));
                selectedText.setTypeface(regularTypeface);

                // Only rows that are neither correct answer are reset to white with the light
                // typeface, so the other correct row keeps any highlight from an earlier tap.
                // Example with answers "2,4" and a tap on 4: rows 3 and 1 are reset and row 2 is
                // left as it is.
                switch (selectedAnswer) {
                    case "1":
                        if (!correctAnswer1.equals("2") && !correctAnswer2.equals("2")) {
                            optionLayout2.setBackgroundColor(Color.parseColor("#ffffff"));
                            optionText2.setTextColor(Color.parseColor("#000000"));
                            optionText2.setTypeface(lightTypeface);
                            optionMark2.setTextColor(Color.parseColor("#000000"));
                        }
                        if (!correctAnswer1.equals("3") && !correctAnswer2.equals("3")) {
                            optionLayout3.setBackgroundColor(Color.parseColor("#ffffff"));
                            optionText3.setTextColor(Color.parseColor("#000000"));
                            optionText3.setTypeface(lightTypeface);
                            optionMark3.setTextColor(Color.parseColor("#000000"));
                        }
                        if (!correctAnswer1.equals("4") && !correctAnswer2.equals("4")) {
                            optionLayout4.setBackgroundColor(Color.parseColor("#ffffff"));
                            optionText4.setTextColor(Color.parseColor("#000000"));
                            optionText4.setTypeface(lightTypeface);
                            optionMark4.setTextColor(Color.parseColor("#000000"));
                        }
                        break;
                    case "2":
                        if (!correctAnswer1.equals("1") && !correctAnswer2.equals("1")) {
                            optionLayout1.setBackgroundColor(Color.parseColor("#ffffff"));
                            optionText1.setTextColor(Color.parseColor("#000000"));
                            optionText1.setTypeface(lightTypeface);
                            optionMark1.setTextColor(Color.parseColor("#000000"));
                        }
                        if (!correctAnswer1.equals("3") && !correctAnswer2.equals("3")) {
                            optionLayout3.setBackgroundColor(Color.parseColor("#ffffff"));
                            optionText3.setTextColor(Color.parseColor("#000000"));
                            optionText3.setTypeface(lightTypeface);
                            optionMark3.setTextColor(Color.parseColor("#000000"));
                        }
                        if (!correctAnswer1.equals("4") && !correctAnswer2.equals("4")) {
                            optionLayout4.setBackgroundColor(Color.parseColor("#ffffff"));
                            optionText4.setTextColor(Color.parseColor("#000000"));
                            optionText4.setTypeface(lightTypeface);
                            optionMark4.setTextColor(Color.parseColor("#000000"));
                        }
                        break;
                    case "3":
                        if (!correctAnswer1.equals("2") && !correctAnswer2.equals("2")) {
                            optionLayout2.setBackgroundColor(Color.parseColor("#ffffff"));
                            optionText2.setTextColor(Color.parseColor("#000000"));
                            optionText2.setTypeface(lightTypeface);
                            optionMark2.setTextColor(Color.parseColor("#000000"));
                        }
                        if (!correctAnswer1.equals("1") && !correctAnswer2.equals("1")) {
                            optionLayout1.setBackgroundColor(Color.parseColor("#ffffff"));
                            optionText1.setTextColor(Color.parseColor("#000000"));
                            optionText1.setTypeface(lightTypeface);
                            optionMark1.setTextColor(Color.parseColor("#000000"));
                        }
                        if (!correctAnswer1.equals("4") && !correctAnswer2.equals("4")) {
                            optionLayout4.setBackgroundColor(Color.parseColor("#ffffff"));
                            optionText4.setTextColor(Color.parseColor("#000000"));
                            optionText4.setTypeface(lightTypeface);
                            optionMark4.setTextColor(Color.parseColor("#000000"));
                        }
                        break;
                    case "4":
                        if (!correctAnswer1.equals("2") && !correctAnswer2.equals("2")) {
                            optionLayout2.setBackgroundColor(Color.parseColor("#ffffff"));
                            optionText2.setTextColor(Color.parseColor("#000000"));
                            optionText2.setTypeface(lightTypeface);
                            optionMark2.setTextColor(Color.parseColor("#000000"));
                        }
                        if (!correctAnswer1.equals("3") && !correctAnswer2.equals("3")) {
                            optionLayout3.setBackgroundColor(Color.parseColor("#ffffff"));
                            optionText3.setTextColor(Color.parseColor("#000000"));
                            optionText3.setTypeface(lightTypeface);
                            optionMark3.setTextColor(Color.parseColor("#000000"));
                        }
                        if (!correctAnswer1.equals("1") && !correctAnswer2.equals("1")) {
                            optionLayout1.setBackgroundColor(Color.parseColor("#ffffff"));
                            optionText1.setTextColor(Color.parseColor("#000000"));
                            optionText1.setTypeface(lightTypeface);
                            optionMark1.setTextColor(Color.parseColor("#000000"));
                        }
                        break;
                }

                // Both correct answers and the explanation appear as soon as either one of them is
                // tapped.
                resultLayout.setVisibility(View.VISIBLE);

                correctAnswerText.setText(("Đáp án đúng : " + correctAnswer1 + " và " + correctAnswer2));

                showExplanation(explanation);
                playSound(getActivity(), R.raw.correct);
                player.start();
            } else {
                // A wrong tap saves status 1 with the tapped option and returns the three other
                // rows to the plain white, black-text style.
                revealWrong(selectedLayout, selectedText, selectedMark);
                questionDb.saveAnswer(questionId, 1, selectedAnswer);
                unselectedLayout1.setBackgroundColor(Color.parseColor("#ffffff"));
                unselectedLayout2.setBackgroundColor(Color.parseColor("#ffffff"));
                unselectedLayout3.setBackgroundColor(Color.parseColor("#ffffff"));
                unselectedText1.setTextColor(Color.parseColor("#000000"));
                unselectedText2.setTextColor(Color.parseColor("#000000"));
                unselectedText3.setTextColor(Color.parseColor("#000000"));
                unselectedText1.setTypeface(lightTypeface);
                unselectedText2.setTypeface(lightTypeface);
                unselectedText3.setTypeface(lightTypeface);
                unselectedMark1.setTextColor(Color.parseColor("#000000"));
                unselectedMark2.setTextColor(Color.parseColor("#000000"));
                unselectedMark3.setTextColor(Color.parseColor("#000000"));
                unselectedMark1.setTypeface(lightTypeface);
                unselectedMark2.setTypeface(lightTypeface);
                unselectedMark3.setTypeface(lightTypeface);

                // Hiding the result and explanation removes whatever an earlier correct tap had
                // shown on this page.
                resultLayout.setVisibility(View.GONE);
                explanationLayout.setVisibility(View.GONE);
                explanationText.setVisibility(View.GONE);
                playSound(getActivity(), R.raw.wrong);
                player.start();
            }
        } else {
            // One-answer path: a match saves status 2 and any other option saves status 1, and the
            // other three rows are reset either way.
            if (correctAnswer.equals(selectedAnswer)) {
                revealCorrect(selectedLayout, selectedText, selectedMark);
                questionDb.saveAnswer(questionId, 2, selectedAnswer);
                unselectedLayout1.setBackgroundColor(Color.parseColor("#ffffff"));
                unselectedLayout2.setBackgroundColor(Color.parseColor("#ffffff"));
                unselectedLayout3.setBackgroundColor(Color.parseColor("#ffffff"));
                unselectedText1.setTextColor(Color.parseColor("#000000"));
                unselectedText2.setTextColor(Color.parseColor("#000000"));
                unselectedText3.setTextColor(Color.parseColor("#000000"));
                unselectedText1.setTypeface(lightTypeface);
                unselectedText2.setTypeface(lightTypeface);
                unselectedText3.setTypeface(lightTypeface);
                unselectedMark1.setTextColor(Color.parseColor("#000000"));
                unselectedMark2.setTextColor(Color.parseColor("#000000"));
                unselectedMark3.setTextColor(Color.parseColor("#000000"));
                unselectedMark1.setTypeface(lightTypeface);
                unselectedMark2.setTypeface(lightTypeface);
                unselectedMark3.setTypeface(lightTypeface);

                resultLayout.setVisibility(View.VISIBLE);

                correctAnswerText.setText(("Đáp án đúng : " + correctAnswer));

                showExplanation(explanation);
                playSound(getActivity(), R.raw.correct);
                player.start();
            } else {
                revealWrong(selectedLayout, selectedText, selectedMark);
                questionDb.saveAnswer(questionId, 1, selectedAnswer);
                unselectedLayout1.setBackgroundColor(Color.parseColor("#ffffff"));
                unselectedLayout2.setBackgroundColor(Color.parseColor("#ffffff"));
                unselectedLayout3.setBackgroundColor(Color.parseColor("#ffffff"));
                unselectedText1.setTextColor(Color.parseColor("#000000"));
                unselectedText2.setTextColor(Color.parseColor("#000000"));
                unselectedText3.setTextColor(Color.parseColor("#000000"));
                unselectedText1.setTypeface(lightTypeface);
                unselectedText2.setTypeface(lightTypeface);
                unselectedText3.setTypeface(lightTypeface);
                unselectedMark1.setTextColor(Color.parseColor("#000000"));
                unselectedMark2.setTextColor(Color.parseColor("#000000"));
                unselectedMark3.setTextColor(Color.parseColor("#000000"));
                unselectedMark1.setTypeface(lightTypeface);
                unselectedMark2.setTypeface(lightTypeface);
                unselectedMark3.setTypeface(lightTypeface);

                resultLayout.setVisibility(View.GONE);
                explanationLayout.setVisibility(View.GONE);
                explanationText.setVisibility(View.GONE);
                playSound(getActivity(), R.raw.wrong);
                player.start();
            }
        }

        // thong bao cho activity là người dùng đã tra lời
        listener.onAnswered();
    }

    /**
     * On API 21 and later a circular reveal starts from the row's centre and grows to half its
     * larger side; for example, a 600 by 200 row gives centre (300, 100) and radius 300. Older
     * versions only get the colours from markCorrect, which runs right after the animation starts,
     * so the reveal uncovers the new colours.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void revealCorrect(LinearLayout layout, TextView text, TextView mark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            int cx = layout.getWidth() / 2;
            int cy = layout.getHeight() / 2;

            int finalRadius = Math.max(layout.getWidth(), layout.getHeight()) / 2;

            Animator anim =
                    ViewAnimationUtils.createCircularReveal(layout, cx, cy, 0, finalRadius);

            anim.start();
        }

        markCorrect(layout, text, mark);
    }

    /**
     * The same reveal as revealCorrect, followed by markWrong for the wrong-answer colours.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void revealWrong(LinearLayout layout, TextView text, TextView mark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            int cx = layout.getWidth() / 2;
            int cy = layout.getHeight() / 2;

            int finalRadius = Math.max(layout.getWidth(), layout.getHeight()) / 2;

            Animator anim = ViewAnimationUtils.createCircularReveal
                    (layout, cx, cy, 0, finalRadius);

            anim.start();
        }

        markWrong(layout, text, mark);
    }

    /**
     * explanation must be non-null, and an empty string leaves the explanation views as they were.
     * Each non-empty call registers a new ScrollToBottomListener, which removes itself after its
     * first pass with a measured height.
     */
    private void showExplanation(String explanation) {
        if (!explanation.equals("")) {
            explanationLayout.setVisibility(View.VISIBLE);
            explanationText.setText(explanation);
            explanationText.setVisibility(View.VISIBLE);

            // cho thanh cuộn xuống dưới cùng
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ScrollToBottomListener(this));
        }
    }

    // The hosting context receives the answer notifications
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host context does not implement
        // AnswerListener, so any host of this fragment must implement it.
        listener = (AnswerListener) context;
    }

    @Override
    public final void onClick(View view) {
        // Each row passes its own number string and views first, then the other three rows;
        // onOptionSelected does not depend on the order of those three.
        switch (view.getId()) {
            case R.id.option_layout1:
                onOptionSelected(
                        optionLayout1, "1", optionText1, optionMark1,
                        optionLayout2, optionLayout3, optionLayout4,
                        optionText2, optionText3, optionText4,
                        optionMark2, optionMark3, optionMark4);
                break;
            case R.id.option_layout2:
                onOptionSelected(
                        optionLayout2, "2", optionText2, optionMark2,
                        optionLayout1, optionLayout3, optionLayout4,
                        optionText1, optionText3, optionText4,
                        optionMark1, optionMark3, optionMark4);
                break;
            case R.id.option_layout3:
                onOptionSelected(
                        optionLayout3, "3", optionText3, optionMark3,
                        optionLayout2, optionLayout1, optionLayout4,
                        optionText2, optionText1, optionText4,
                        optionMark2, optionMark1, optionMark4);
                break;
            case R.id.option_layout4:
                onOptionSelected(
                        optionLayout4, "4", optionText4, optionMark4,
                        optionLayout2, optionLayout3, optionLayout1,
                        optionText2, optionText3, optionText1,
                        optionMark2, optionMark3, optionMark1);
                break;
        }
    }

    /**
     * Decodes a drawable from a path under the assets root, such as questions/ plus the image
     * name. Any exception while opening or decoding is printed and yields null, and an opened
     * stream is closed in every case. It is called from the background handler's worker thread.
     */
    static Drawable loadDrawable(Context context, String drawablePath) {
        InputStream stream = null;
        Drawable drawable;

        try {
            stream = context.getAssets().open(drawablePath);
            drawable = Drawable.createFromStream(stream, null);
        } catch (Exception e) {
            e.printStackTrace();
            drawable = null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return drawable;
    }

    // The shared player is released when the screen closes; paging keeps it for the next sound.
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (player != null && getActivity().isFinishing()) {
            player.release();
            player = null;
        }
    }

    // Saves the question so an answered state can be shown again after recreation
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Reads the stored record rather than the fields, so an answer given after creation is
        // also saved. Only a learned question is shown again; in any other mode, a recreated fragment
        // shows no answer.
        CauHoi cauHoi = questionDb.getQuestionById(questionId);
        outState.putParcelable("cauhoi_frag", cauHoi);
        if(cauHoi.isLearned == 1){
            outState.putBoolean("reload_frag", true);
        }
    }
}
