/*
 * Runs a single test screen with a countdown. The license type comes from preferences, and the
 * test's position and index come from the launching intent. It builds the question list from the
 * test's semicolon-separated id groups and shows it in a ViewPager beside a five-column grid of
 * per-question states. A test whose stored finish state is 1 opens for review with its recorded
 * answer states. Otherwise the countdown resumes from a saved time or starts from the license's
 * limit. setupPager must run first, since it loads examData and questions, which the state
 * builders and counter rely on; static accessors hand private state to listener and handler
 * classes built with this activity.
 */
package com.syvelix.onthilaixe.activity;

import android.support.v4.view.GravityCompat;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.HandlerThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvelix.onthilaixe.DTO.CauHoi;
import com.syvelix.onthilaixe.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.DatabaseAccess;
import unnamed.ExamA2Loader;
import unnamed.ExamA3A4Loader;
import unnamed.ExamB1Loader;
import unnamed.ExamB2Loader;
import unnamed.ExamCLoader;
import unnamed.TestRepository;
import unnamed.QuestionDao;
import unnamed.UserAnswerDao;
import unnamed.TestItem;
import unnamed.QuestionItem;
import unnamed.CountdownTimer;
import unnamed.AesDecryptor;
import unnamed.DelayedVisibilityListener;
import unnamed.RestartTestListener;
import unnamed.RestartTestListener2;
import unnamed.DismissAndStopTimerListener;
import unnamed.ExamCountDownTimer;
import unnamed.FinishTestListener;
import unnamed.DismissAndStopTimerAltListener;
import unnamed.ExamPageChangeListener;
import unnamed.AnswerIconCallback;
import unnamed.ExamToolbarClickListener;
import unnamed.PanelStateChangeListener;
import unnamed.ProgressTickRunnable;
import unnamed.PageSelectedListener;
import unnamed.ShowHintAnimationListener;
import unnamed.DismissDialogListener;
import unnamed.ClearAnswersHandler;
import unnamed.ExamHandler;
import unnamed.QuestionPagerAdapter2;
import unnamed.MedalAdapter;
import unnamed.QuestionFragmentListener;
import unnamed.PrefsManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

/**
 * Holders of this activity as a QuestionFragmentListener reach onAnswerStateChanged, which
 * rewrites one grid cell, and onReviewRequested, which collapses the sliding panel.
 */
public class ThiActivity extends AppCompatActivity implements QuestionFragmentListener {

    /**
     * Every switch on subjectType uses these ten values. A type outside them matches no case:
     * nothing is loaded, no label is set and maxAnswers stays 0. The exception is getTimeLimit,
     * which has a default.
     */
    private static final String LICENSE_TYPE_A1 = "A1";
    private static final String LICENSE_TYPE_A2 = "A2";
    private static final String LICENSE_TYPE_A3 = "A3";
    private static final String LICENSE_TYPE_A4 = "A4";
    private static final String LICENSE_TYPE_B1 = "B1";
    private static final String LICENSE_TYPE_B2 = "B2";
    private static final String LICENSE_TYPE_C = "C";
    private static final String LICENSE_TYPE_D = "D";
    private static final String LICENSE_TYPE_E = "E";
    private static final String LICENSE_TYPE_F = "F";

    /**
     * These static accessors take the activity as an argument and return or set its private
     * fields, or run private methods. That gives the separate listener, handler and runnable
     * classes, each constructed with this activity, access to its views and exam state.
     */
    public static QuestionPagerAdapter2 getPagerAdapter(ThiActivity activity) { return activity.pagerAdapter; }

    public static TextView getModeTitle(ThiActivity activity) { return activity.modeTitle; }

    public static String getSubjectType(ThiActivity activity) { return activity.subjectType; }

    /**
     * Setting mode to 0 puts the screen back into the in-progress state. Back and the toolbar home
     * button then show the pause dialog, and onResume resumes the timer. The return is always 0.
     */
    public static int resetMode(ThiActivity activity) {
        activity.mode = 0;
        return 0;
    }

    public static void reloadExam(ThiActivity activity) { activity.loadExamData(); }

    public static List getAnswerStates(ThiActivity activity) { return activity.answerStates; }

    public static void initAnswerStates(ThiActivity activity) { activity.fillEmptyStates(); }

    public static MedalAdapter getGridAdapter(ThiActivity activity) { return activity.gridAdapter; }

    public static ProgressBar getProgressBar(ThiActivity activity) { return activity.progressBar; }

    public static TextView getPercentText(ThiActivity activity) { return activity.percentText; }

    /**
     * Exposes the private per-license time table so callers can restart a countdown with the full
     * limit.
     */
    public static long getTimeLimitFor(String subjectType) { return getTimeLimit(subjectType); }

    /**
     * Returns the adapter it stores, so a caller can assign and use it in one expression.
     */
    public static QuestionPagerAdapter2 setPagerAdapter(ThiActivity activity, QuestionPagerAdapter2 adapter) {
        activity.pagerAdapter = adapter;
        return adapter;
    }

    public static List getQuestions(ThiActivity activity) { return activity.questions; }

    public static List<CauHoi> setQuestions(ThiActivity activity, List<CauHoi> questions) {
        activity.questions = questions;
        return questions;
    }

    /**
     * The list a new attempt starts from: empty, as reloadExam appends the test's questions to it.
     */
    public static List<CauHoi> loadQuestions(String subjectType) { return new ArrayList<>(); }

    /**
     * Each call replaces the timer field with a new started timer; the previous timer object is
     * not touched here.
     */
    public static void startTimerFor(ThiActivity activity, long totalTime) { activity.startTimer(totalTime); }

    /**
     * Returns the value it stored. onNewIntent reads panelExpanded to decide whether to close the
     * end drawer.
     */
    public static boolean setPanelExpanded(ThiActivity activity, boolean expanded) {
        activity.panelExpanded = expanded;
        return expanded;
    }

    public static TextView getCounterText(ThiActivity activity) { return activity.counterText; }

    public static ImageView getNextButton(ThiActivity activity) { return activity.nextButton; }

    public static ImageView getPrevButton(ThiActivity activity) { return activity.prevButton; }

    public static ImageView getStatusIcon(ThiActivity activity) { return activity.statusIcon; }

    public static boolean isPanelExpanded(ThiActivity activity) { return activity.panelExpanded; }

    public static boolean isFirstLaunch(ThiActivity activity) { return activity.firstLaunch; }

    public static DrawerLayout getDrawerLayout(ThiActivity activity) { return activity.drawerLayout; }

    public static int getMode(ThiActivity activity) { return activity.mode; }

    public static ExamHandler getHandlerCallback(ThiActivity activity) { return activity.handlerCallback; }

    /**
     * Always returns false; firstLaunch starts true and only this call changes it.
     */
    public static boolean clearFirstLaunch(ThiActivity activity) {
        activity.firstLaunch = false;
        return false;
    }

    public static ViewPager getQuestionPager(ThiActivity activity) { return activity.questionPager; }

    public static SlidingUpPanelLayout getSlidingPanel(ThiActivity activity) { return activity.slidingPanel; }

    public static void refreshScore(ThiActivity activity) { activity.updateScore(); }

    public static TextView getStatusLabel(ThiActivity activity) { return activity.statusLabel; }

    public static ClearAnswersHandler getBackgroundHandler(ThiActivity activity) { return activity.backgroundHandler; }

    public static View getOverlay(ThiActivity activity) { return activity.overlay; }

    public static int getTestIndex(ThiActivity activity) { return activity.testIndex; }

    public static UserAnswerDao getAnswerDao(ThiActivity activity) { return activity.answerDao; }

    public static TestRepository getResultDao(ThiActivity activity) { return activity.resultDao; }

    public static CountdownTimer getTimer(ThiActivity activity) { return activity.timer; }

    public static int getTestPosition(ThiActivity activity) { return activity.testPosition; }

    /**
     * Each call returns a fresh ExamToolbarClickListener, so every view wired in onCreate gets its
     * own instance.
     */
    public static View.OnClickListener getClickListener(ThiActivity activity) { return activity.createClickListener(); }

    public static LinearLayout getReviewPanel(ThiActivity activity) { return activity.reviewPanel; }

    public static TextView getCountdownText(ThiActivity activity) { return activity.countdownText; }

    /**
     * With VISIBLE as target, the view starts at alpha 0 and fades up to the given alpha. With any
     * other target, it fades from its current alpha down to 0.
     */
    public static void animateFade(final View targetView, final int targetVisibility, float alpha) {
        final boolean fading = targetVisibility == View.VISIBLE;
        if (fading) {
            targetView.setAlpha(0.0f);
        }
        // The view is made visible before animating, so a fade-out can be seen; the target
        // visibility goes to DelayedVisibilityListener.
        targetView.setVisibility(View.VISIBLE);
        // setDuration takes milliseconds, so both directions take 200 ms.
        targetView.animate()
                .setDuration(200)
                .alpha(fading ? alpha : 0.0f)
                .setListener(new DelayedVisibilityListener(targetView, targetVisibility));
    }

    private View.OnClickListener createClickListener() {
        return new ExamToolbarClickListener(this);
    }

    private TextView countdownText;
    private TextView statusLabel;
    private TextView typeLabel;
    private ImageView statusIcon;
    private ImageView prevButton;
    private ImageView nextButton;
    private View overlay;
    private LinearLayout reviewPanel;
    private LinearLayout submitPanel;
    private ProgressBar progressBar;
    private TextView percentText;
    private TextView correctCountText;
    private TextView wrongCountText;
    /**
     * The panel is anchored at 0.7 of its range and touch dragging is off, so it moves only
     * through setPanelState calls.
     */
    private SlidingUpPanelLayout slidingPanel;
    private QuestionPagerAdapter2 pagerAdapter;
    /**
     * Set through setPanelExpanded. onNewIntent closes the end drawer only while this is false.
     */
    private boolean panelExpanded;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private TextView titleText;
    private TextView counterText;
    /**
     * True until clearFirstLaunch sets it false; nothing in this class resets it.
     */
    private boolean firstLaunch = true;
    private RecyclerView answerGrid;
    private MedalAdapter gridAdapter;
    private TextView modeTitle;
    /**
     * Comes from resultDao.getFinishState. The code treats 1 as a finished test opened for review
     * and 0 as an attempt in progress. Other values take the non-review paths in onCreate but skip
     * the pause dialog.
     */
    private int mode;
    private UserAnswerDao answerDao;
    private QuestionDao questionDao;
    /**
     * Holds the test's id groups as semicolon-separated strings, set by loadExamData and read
     * again by the state builders.
     */
    private QuestionItem examData;
    private TestRepository resultDao;
    private List<CauHoi> questions;
    /**
     * Taken from the "position_test" extra. It picks the test's row in the exam tables and, minus
     * one, its entry in getTestsByLicense; the title shows it too.
     */
    private int testPosition;
    /**
     * Taken from the "index_test" extra. It is the key for saved answers, saved time and finish
     * state.
     */
    private int testIndex;
    private String subjectType;
    private ViewPager questionPager;
    /**
     * One entry per question, in the same order as questions. 0 means no stored answer. 2 means
     * answered in a non-review load. In review, the entry holds the stored state.
     */
    private List<Integer> answerStates;
    /**
     * Stays null when a finished test opens for review, since no timer starts then.
     */
    private CountdownTimer timer;
    /**
     * Its looper belongs to the HandlerThread started in onCreate. onDestroy quits it.
     */
    private ClearAnswersHandler backgroundHandler;
    private ExamHandler handlerCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thi);
        toolbar = findViewById(R.id.toolBar);
        this.setSupportActionBar(toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.titleText = findViewById(R.id.title_text_toolbar);
        this.counterText = findViewById(R.id.counter_text);
        this.modeTitle = findViewById(R.id.mode_text);
        this.countdownText = findViewById(R.id.hint_text);
        this.statusLabel = findViewById(R.id.label_mode_text);
        this.typeLabel = findViewById(R.id.text_subject);
        this.statusIcon = findViewById(R.id.icon_status);
        this.prevButton = findViewById(R.id.icon_prev);
        this.nextButton = findViewById(R.id.icon_next);
        this.drawerLayout = findViewById(R.id.drawer_layout);
        this.questionPager = findViewById(R.id.view_pager);
        this.answerGrid = findViewById(R.id.grid_medal);
        this.overlay = findViewById(R.id.overlay_view);
        this.slidingPanel = findViewById(R.id.sliding_layout);
        this.reviewPanel = findViewById(R.id.bottom_panel);
        this.submitPanel = findViewById(R.id.result_panel);
        this.progressBar = findViewById(R.id.progress_bar);
        this.percentText = findViewById(R.id.time_text);
        this.correctCountText = findViewById(R.id.true_text);
        this.wrongCountText = findViewById(R.id.false_text);
        this.questionDao = new QuestionDao(this);
        this.answerDao = new UserAnswerDao(this);
        this.resultDao = new TestRepository(this);
        this.questions = new ArrayList<>();
        this.answerStates = new ArrayList<>();
        // 0.7f is the fraction of the panel's range used when onNewIntent sets the ANCHORED state.
        this.slidingPanel.setAnchorPoint(0.7f);
        this.slidingPanel.setTouchEnabled(false);
        Intent intent = getIntent();
        this.testPosition = intent.getIntExtra("position_test", 0);
        this.testIndex = intent.getIntExtra("index_test", 0);
        // The stored license type drives every switch; this screen never changes it except by
        // re-reading it in onNewIntent.
        this.subjectType = PrefsManager.getInstance().get("key_loaibang", String.class);
        // Read before the mode check. A positive value means an unfinished attempt left time on
        // the clock.
        int savedTime = this.resultDao.getCurrentTime(testIndex);
        this.mode = this.resultDao.getFinishState(testIndex);
        this.titleText.setText("Đề " + this.testPosition);
        // The thread's looper feeds ClearAnswersHandler, which is also given the main-thread
        // ExamHandler. The looper is quit in onDestroy.
        HandlerThread handlerThread = new HandlerThread("ViewpagerBackground");
        handlerThread.start();
        this.handlerCallback = new ExamHandler(this);
        this.backgroundHandler = new ClearAnswersHandler(this, handlerThread.getLooper(), this.handlerCallback);
        // Must run before the counter text and the state builders below, because it fills
        // questions and sets examData.
        this.setupPager();
        // The pager starts at item 0, so the counter starts at "1/" plus the question count, for
        // example "1/20" for a 20-question test.
        this.counterText.setText("1/" + this.questions.size());
        // Mode 1 shows a finished test; otherwise the saved time is resumed or a fresh timer starts
        if (this.mode == 1) {
            this.countdownText.setVisibility(View.INVISIBLE);
            this.modeTitle.setText(R.string.text_review_all);
            this.statusLabel.setText(R.string.label_examed);
            // Mode is 1 here, so each entry is the stored answer state, or 0 where nothing was
            // stored.
            this.loadReviewStates();
            this.setupGrid();
            this.setSubjectLabel();
            this.statusIcon.setImageResource(R.drawable.ic_question_gray);
            // Only review and fresh attempts wire the review panel here; the non-review block
            // below then makes it unclickable.
            this.reviewPanel.setOnClickListener(this.createClickListener());
        } else if (savedTime > 0) {
            // Resumes with the saved remaining time instead of the full limit. loadReviewStates
            // then marks stored answers as 2, since mode is not 1.
            this.startTimer(savedTime);
            this.loadReviewStates();
            this.setupGrid();
        } else {
            this.startTimer(getTimeLimit(this.subjectType));
            // A fresh attempt has no stored answers, so every question starts at 0 without any
            // database queries.
            this.fillEmptyStates();
            this.setupGrid();
            this.reviewPanel.setOnClickListener(this.createClickListener());
        }
        // During an attempt, the finished-test label is hidden, the review panel takes no clicks
        // and the status icon shows its gray form.
        if (this.mode != 1) {
            this.statusLabel.setVisibility(View.INVISIBLE);
            this.reviewPanel.setClickable(false);
            this.statusIcon.setImageResource(R.drawable.ic_question_gray);
        }
        this.modeTitle.setOnClickListener(this.createClickListener());
        this.statusIcon.setOnClickListener(this.createClickListener());
        this.nextButton.setOnClickListener(this.createClickListener());
        this.prevButton.setOnClickListener(this.createClickListener());
        this.statusLabel.setOnClickListener(this.createClickListener());
        this.submitPanel.setOnClickListener(this.createClickListener());
        // The drawer listener and panel listener are added once here; onNewIntent does not add
        // them again.
        this.drawerLayout.addDrawerListener(new AnswerIconCallback(this));
        this.slidingPanel.addPanelSlideListener(new PanelStateChangeListener(this));
    }

    /**
     * Reads the saved correct count for this test and shows the correct and wrong counts, with the
     * percentage animated by a separate thread.
     */
    private void updateScore() {
        List<TestItem> tests = this.resultDao.getTestsByLicense(this.subjectType);
        // testPosition is 1-based, so position 1 reads element 0 of the license's test list.
        int correctAnswers = tests.get(this.testPosition - 1).totalTrueQuest;
        int maxAnswers = 0;

        // A-class licenses count 20 questions; B1, B2 and C to F count 30.
        switch (this.subjectType) {
            case LICENSE_TYPE_A1:
            case LICENSE_TYPE_A2:
            case LICENSE_TYPE_A3:
            case LICENSE_TYPE_A4:
                maxAnswers = 20;
                break;
            case LICENSE_TYPE_B1:
            case LICENSE_TYPE_B2:
            case LICENSE_TYPE_C:
            case LICENSE_TYPE_D:
            case LICENSE_TYPE_E:
            case LICENSE_TYPE_F:
                maxAnswers = 30;
                break;
        }
        // Integer percentage, rounded down: 17 of 20 gives 1700 / 20 = 85, and 25 of 30 gives 2500
        // / 30 = 83.
        int score = correctAnswers * 100 / maxAnswers;
        // Counts every question not answered correctly as wrong, for example 30 − 25 = 5.
        int wrongAnswers = maxAnswers - correctAnswers;
        // A score of 0 starts no progress thread, so the bar and percent text keep whatever they
        // showed before.
        if (score > 0) {
            Thread progressThread = new Thread(new ProgressTickRunnable(this, score));
            progressThread.start();
        }
        this.correctCountText.setText("Đúng : " + correctAnswers);
        this.wrongCountText.setText("Sai : " + wrongAnswers);
    }

    /**
     * Loads the test into questions and then binds a new adapter that gets this activity, the
     * list, testIndex and the current mode.
     */
    private void setupPager() {
        this.loadExamData();
        this.pagerAdapter = new QuestionPagerAdapter2(this.getSupportFragmentManager(), this, this.questions, this.testIndex, this.mode);
        this.questionPager.setAdapter(this.pagerAdapter);
        this.questionPager.setCurrentItem(0);
        // The listener of an earlier call goes, so each page change is handled once.
        this.questionPager.clearOnPageChangeListeners();
        this.questionPager.addOnPageChangeListener(new ExamPageChangeListener(this));
    }

    private void setupGrid() {
        this.gridAdapter = new MedalAdapter(this, this.answerStates);
        // Five cells per row: a 20-question test fills four rows, a 30-question test six.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        this.answerGrid.setLayoutManager(gridLayoutManager);
        this.answerGrid.setAdapter(this.gridAdapter);
        // Set after binding, so the adapter's listener field holds a PageSelectedListener for this
        // activity.
        this.gridAdapter.listener = new PageSelectedListener(this);
    }

    /**
     * The groups must be appended in the same order loadExamData appends questions for the same
     * license type. That keeps answerStates index i matched to questions index i. For B1 the order
     * is knqt, bienBao, saHinh, vh, then the two B1-only groups.
     */
    private void loadReviewStates() {
        switch (this.subjectType) {
            case LICENSE_TYPE_A1:
                this.appendKnqtStates(this.examData);
                this.appendBienBaoStates(this.examData);
                this.appendSaHinhStates(this.examData);
                break;
            case LICENSE_TYPE_A2:
                this.appendKnqtStates(this.examData);
                this.appendBienBaoStates(this.examData);
                this.appendSaHinhStates(this.examData);
                break;
            case LICENSE_TYPE_A3:
            case LICENSE_TYPE_A4:
                this.appendKnqtStates(this.examData);
                this.appendBienBaoStates(this.examData);
                this.appendSaHinhStates(this.examData);
                this.appendNvvtStates(this.examData);
                break;
            case LICENSE_TYPE_B1:
                this.appendKnqtStates(this.examData);
                this.appendBienBaoStates(this.examData);
                this.appendSaHinhStates(this.examData);
                this.appendVhStates(this.examData);

                // B1 builds its ktlx and ctsc groups inline with the same rule as the helpers
                // below: 0 with no stored answer, the stored state in review, otherwise 2.
                String[] ktlxIds = this.examData.ktlx.split(";");
                for (String s : ktlxIds) {
                    int questionId = Integer.parseInt(s);
                    if (this.answerDao.countAnswersForQuestion(this.testIndex, questionId) == 0) {
                        this.answerStates.add(0);
                    } else if (this.mode == 1) {
                        int state = this.answerDao.getAnswerState(this.testIndex, questionId);
                        this.answerStates.add(state);
                    } else {
                        this.answerStates.add(2);
                    }
                }

                String[] ctscIds = this.examData.ctsc.split(";");
                for (String s : ctscIds) {
                    int questionId = Integer.parseInt(s);
                    if (this.answerDao.countAnswersForQuestion(this.testIndex, questionId) == 0) {
                        this.answerStates.add(0);
                    } else if (this.mode == 1) {
                        int state = this.answerDao.getAnswerState(this.testIndex, questionId);
                        this.answerStates.add(state);
                    } else {
                        this.answerStates.add(2);
                    }
                }
                break;
            case LICENSE_TYPE_B2:
                this.appendKnqtStates(this.examData);
                this.appendBienBaoStates(this.examData);
                this.appendSaHinhStates(this.examData);
                this.appendNvvtStates(this.examData);
                this.appendVhStates(this.examData);
                this.appendKtlxCtscStates(this.examData);
                break;
            case LICENSE_TYPE_C:
            case LICENSE_TYPE_D:
            case LICENSE_TYPE_E:
            case LICENSE_TYPE_F:
                this.appendKnqtStates(this.examData);
                this.appendBienBaoStates(this.examData);
                this.appendSaHinhStates(this.examData);
                this.appendNvvtStates(this.examData);
                this.appendVhStates(this.examData);
                this.appendKtlxCtscStates(this.examData);
                break;
        }
    }

    /**
     * Returns the countdown total for a license type; unknown types get the A-class value.
     */
    private static long getTimeLimit(String subjectType) {
        switch (subjectType) {
            case LICENSE_TYPE_A1:
            case LICENSE_TYPE_A2:
            case LICENSE_TYPE_A3:
            case LICENSE_TYPE_A4:
                // 20 × 45 × 1000 = 900,000.
                return 20 * 45 * 1000L;
            case LICENSE_TYPE_B1:
            case LICENSE_TYPE_B2:
            case LICENSE_TYPE_C:
            case LICENSE_TYPE_D:
            case LICENSE_TYPE_E:
            case LICENSE_TYPE_F:
                // 30 × 40 × 1000 = 1,200,000.
                return 30 * 40 * 1000L;
            default:
                return 20 * 45 * 1000L;
        }
    }

    /**
     * Appends one 0 per question already in the list, so it must run after setupPager and on an
     * empty answerStates list.
     */
    private void fillEmptyStates() {
        for (int i = 0; i < this.questions.size(); ++i) {
            this.answerStates.add(0);
        }
    }

    private void startTimer(long totalTime) {
        this.timer = new ExamCountDownTimer(this, totalTime);
        this.timer.start();
    }

    /**
     * Sets examData to the chosen test's id groups and appends their questions to the current list
     * without clearing it. Callers clear questions first when reloading.
     */
    private void loadExamData() {
        switch (this.subjectType) {
            case LICENSE_TYPE_A1: {
                DatabaseAccess dbAccess = new DatabaseAccess(this);
                QuestionItem question = new QuestionItem();
                // Only A1 queries its table here directly; testPosition is an int, so the
                // concatenated query holds a plain number.
                Cursor cursor = dbAccess.database.rawQuery("Select * from DeThiA1 where id=" + this.testPosition, null);
                if (cursor.moveToFirst()) {
                    // Each row read overwrites all three fields, so if the query returned more
                    // than one row the last one is kept.
                    do {
                        String knqt = cursor.getString(cursor.getColumnIndex("Knqt"));
                        String bienbao = cursor.getString(cursor.getColumnIndex("Bienbao"));
                        String sahinh = cursor.getString(cursor.getColumnIndex("Sahinh"));
                        // Stored group strings are decrypted before use, because the append
                        // methods below expect plain semicolon-separated ids.
                        question.knqt = AesDecryptor.decrypt(knqt);
                        question.bienbao = AesDecryptor.decrypt(bienbao);
                        question.sahinh = AesDecryptor.decrypt(sahinh);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                this.examData = question;
                this.appendKnqtQuestions(this.examData);
                this.appendBienBaoQuestions(this.examData);
                this.appendSaHinhQuestions(this.examData);
                break;
            }
            case LICENSE_TYPE_A2: {
                // A2 through F get their id groups from per-license loader classes instead of a
                // query here.
                ExamA2Loader loader = new ExamA2Loader(this);
                this.examData = loader.loadQuestion(this.testPosition);
                this.appendKnqtQuestions(this.examData);
                this.appendBienBaoQuestions(this.examData);
                this.appendSaHinhQuestions(this.examData);
                break;
            }
            case LICENSE_TYPE_A3:
            case LICENSE_TYPE_A4: {
                ExamA3A4Loader loader = new ExamA3A4Loader(this);
                this.examData = loader.loadQuestion(this.testPosition);
                this.appendKnqtQuestions(this.examData);
                this.appendBienBaoQuestions(this.examData);
                this.appendSaHinhQuestions(this.examData);
                this.appendNvvtQuestions(this.examData);
                break;
            }
            // B1 is the only type with separate ktlx and ctsc groups; the other 30-question types
            // use one combined ktlxCtsc group.
            case LICENSE_TYPE_B1: {
                ExamB1Loader loader = new ExamB1Loader(this);
                this.examData = loader.loadQuestion(this.testPosition);
                this.appendKnqtQuestions(this.examData);
                this.appendBienBaoQuestions(this.examData);
                this.appendSaHinhQuestions(this.examData);
                this.appendVhQuestions(this.examData);
                this.appendKtlxQuestions(this.examData);
                this.appendCtscQuestions(this.examData);
                break;
            }
            case LICENSE_TYPE_B2: {
                ExamB2Loader loader = new ExamB2Loader(this);
                this.examData = loader.loadQuestion(this.testPosition);
                this.appendKnqtQuestions(this.examData);
                this.appendBienBaoQuestions(this.examData);
                this.appendSaHinhQuestions(this.examData);
                this.appendNvvtQuestions(this.examData);
                this.appendVhQuestions(this.examData);
                this.appendKtlxCtscQuestions(this.examData);
                break;
            }
            case LICENSE_TYPE_C:
            case LICENSE_TYPE_D:
            case LICENSE_TYPE_E:
            case LICENSE_TYPE_F: {
                ExamCLoader loader = new ExamCLoader(this);
                this.examData = loader.loadQuestion(this.testPosition);
                this.appendKnqtQuestions(this.examData);
                this.appendBienBaoQuestions(this.examData);
                this.appendSaHinhQuestions(this.examData);
                this.appendNvvtQuestions(this.examData);
                this.appendVhQuestions(this.examData);
                this.appendKtlxCtscQuestions(this.examData);
                break;
            }
        }
    }

    /**
     * Appends one state per id in the sahinh group. The same pattern repeats for every other group
     * below.
     */
    private void appendSaHinhStates(QuestionItem examData) {
        String[] saHinhIds = examData.sahinh.split(";");
        for (String s : saHinhIds) {
            // An empty group string splits into one empty token, and Integer.parseInt throws
            // NumberFormatException on it. A trailing ";" adds no token, because split drops
            // trailing empty strings.
            int questionId = Integer.parseInt(s);
            // A count of 0 for this test and question id means no answer is stored, giving state
            // 0.
            if (this.answerDao.countAnswersForQuestion(this.testIndex, questionId) == 0) {
                this.answerStates.add(0);
            } else if (this.mode == 1) {
                int state = this.answerDao.getAnswerState(this.testIndex, questionId);
                this.answerStates.add(state);
            } else {
                this.answerStates.add(2);
            }
        }
    }

    private void appendVhStates(QuestionItem examData) {
        String[] vhIds = examData.vh.split(";");
        for (String s : vhIds) {
            int questionId = Integer.parseInt(s);
            if (this.answerDao.countAnswersForQuestion(this.testIndex, questionId) == 0) {
                this.answerStates.add(0);
            } else if (this.mode == 1) {
                int state = this.answerDao.getAnswerState(this.testIndex, questionId);
                this.answerStates.add(state);
            } else {
                this.answerStates.add(2);
            }
        }
    }

    private void appendKtlxCtscStates(QuestionItem examData) {
        String[] ktlxCtscIds = examData.ktlxCtsc.split(";");
        for (String s : ktlxCtscIds) {
            int questionId = Integer.parseInt(s);
            if (this.answerDao.countAnswersForQuestion(this.testIndex, questionId) == 0) {
                this.answerStates.add(0);
            } else if (this.mode == 1) {
                int state = this.answerDao.getAnswerState(this.testIndex, questionId);
                this.answerStates.add(state);
            } else {
                this.answerStates.add(2);
            }
        }
    }

    private void appendBienBaoStates(QuestionItem examData) {
        String[] bienBaoIds = examData.bienbao.split(";");
        for (String s : bienBaoIds) {
            int questionId = Integer.parseInt(s);
            if (this.answerDao.countAnswersForQuestion(this.testIndex, questionId) == 0) {
                this.answerStates.add(0);
            } else if (this.mode == 1) {
                int state = this.answerDao.getAnswerState(this.testIndex, questionId);
                this.answerStates.add(state);
            } else {
                this.answerStates.add(2);
            }
        }
    }

    private void appendKnqtStates(QuestionItem examData) {
        String[] knqtIds = examData.knqt.split(";");
        for (String s : knqtIds) {
            int questionId = Integer.parseInt(s);
            if (this.answerDao.countAnswersForQuestion(this.testIndex, questionId) == 0) {
                this.answerStates.add(0);
            } else if (this.mode == 1) {
                int state = this.answerDao.getAnswerState(this.testIndex, questionId);
                this.answerStates.add(state);
            } else {
                this.answerStates.add(2);
            }
        }
    }

    private void appendNvvtStates(QuestionItem examData) {
        String[] nvvtIds = examData.nvvt.split(";");
        for (String s : nvvtIds) {
            int questionId = Integer.parseInt(s);
            if (this.answerDao.countAnswersForQuestion(this.testIndex, questionId) == 0) {
                this.answerStates.add(0);
            } else if (this.mode == 1) {
                int state = this.answerDao.getAnswerState(this.testIndex, questionId);
                this.answerStates.add(state);
            } else {
                this.answerStates.add(2);
            }
        }
    }

    /**
     * Splits the group on ";" and appends one question per id in the listed order. For "12;15;40"
     * it appends the questions with ids 12, 15 and 40.
     */
    private void appendSaHinhQuestions(QuestionItem examData) {
        String[] saHinhIds = examData.sahinh.split(";");
        for (String s : saHinhIds) {
            int questionId = Integer.parseInt(s);
            // Each id costs one lookup through questionDao; the result is appended as returned.
            CauHoi question = this.questionDao.getQuestionById(questionId);
            this.questions.add(question);
        }
    }

    private void appendBienBaoQuestions(QuestionItem examData) {
        String[] bienBaoIds = examData.bienbao.split(";");
        for (String s : bienBaoIds) {
            int questionId = Integer.parseInt(s);
            CauHoi question = this.questionDao.getQuestionById(questionId);
            this.questions.add(question);
        }
    }

    private void appendKnqtQuestions(QuestionItem examData) {
        String[] knqtIds = examData.knqt.split(";");
        for (String s : knqtIds) {
            int questionId = Integer.parseInt(s);
            CauHoi question = this.questionDao.getQuestionById(questionId);
            this.questions.add(question);
        }
    }

    private void appendNvvtQuestions(QuestionItem examData) {
        String[] nvvtIds = examData.nvvt.split(";");
        for (String s : nvvtIds) {
            int questionId = Integer.parseInt(s);
            CauHoi question = this.questionDao.getQuestionById(questionId);
            this.questions.add(question);
        }
    }

    private void appendVhQuestions(QuestionItem examData) {
        String[] vhIds = examData.vh.split(";");
        for (String s : vhIds) {
            int questionId = Integer.parseInt(s);
            CauHoi question = this.questionDao.getQuestionById(questionId);
            this.questions.add(question);
        }
    }

    /**
     * Used only for B1, after the vh group, matching the B1 order in loadReviewStates.
     */
    private void appendKtlxQuestions(QuestionItem examData) {
        String[] ktlxIds = examData.ktlx.split(";");
        for (String s : ktlxIds) {
            int questionId = Integer.parseInt(s);
            CauHoi question = this.questionDao.getQuestionById(questionId);
            this.questions.add(question);
        }
    }

    /**
     * Used only for B1 as the last group, after ktlx.
     */
    private void appendCtscQuestions(QuestionItem examData) {
        String[] ctscIds = examData.ctsc.split(";");
        for (String s : ctscIds) {
            int questionId = Integer.parseInt(s);
            CauHoi question = this.questionDao.getQuestionById(questionId);
            this.questions.add(question);
        }
    }

    /**
     * Used for B2 and C to F as the last group, after vh.
     */
    private void appendKtlxCtscQuestions(QuestionItem examData) {
        String[] ktlxCtscIds = examData.ktlxCtsc.split(";");
        for (String s : ktlxCtscIds) {
            int questionId = Integer.parseInt(s);
            CauHoi question = this.questionDao.getQuestionById(questionId);
            this.questions.add(question);
        }
    }

    /**
     * The toolbar home arrow follows the same rule as the back key: the pause dialog during an
     * attempt, otherwise the screen closes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (this.mode == 0) {
                this.showExitDialog();
            } else {
                this.finish();
            }
            return true;
        }
        // Other menu items are left unhandled so the default handling applies.
        return false;
    }

    @Override
    public final void onAnswerStateChanged(boolean isCorrect, int questionIndex) {
        if (isCorrect) {
            this.gridAdapter.medals.set(questionIndex, 2);
            this.gridAdapter.notifyDataSetChanged();
        } else {
            this.gridAdapter.medals.set(questionIndex, 0);
            this.gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onReviewRequested() {
        this.slidingPanel.setPanelState(PanelState.COLLAPSED);
    }

    @Override
    public void onBackPressed() {
        if (this.mode == 0) {
            this.showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The timer is paused before the dialog appears, so time does not run while the question is
     * open.
     */
    private void showExitDialog() {
        // Mode 0 is the only caller's condition, and onCreate starts a timer whenever mode is not
        // 1.
        this.timer.pause();
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
        dialogBuilder.setMessage("Bạn muốn tạm dừng bài thi ?");
        // Confirming goes to FinishTestListener; cancelling goes to
        // DismissAndStopTimerAltListener. Both get the builder so they can reach its dialog.
        dialogBuilder.setPositiveButton("Đồng ý", new FinishTestListener(this, dialogBuilder));
        dialogBuilder.setNegativeButton("Hủy", new DismissAndStopTimerAltListener(this, dialogBuilder));
        dialogBuilder.create();
        // Outside touches are ignored, so the dialog ends only through one of its two buttons.
        dialogBuilder.getDialog().setCanceledOnTouchOutside(false);
        dialogBuilder.getDialog().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // timer stays null when a finished test is opened for review, because no timer is started
        // in that case; a test finished here keeps its paused timer, which review leaves paused.
        if (this.timer != null && this.mode == 0) {
            this.timer.resume();
        }
        // Every resume puts the status icon back to its gray form.
        this.statusIcon.setImageResource(R.drawable.ic_question_gray);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.timer != null) {
            this.timer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The background looper lives as long as this screen.
        this.backgroundHandler.getLooper().quit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Loads a different test into the same screen. The DAOs, looper, listeners and timer from
        // onCreate stay in place.
        this.testPosition = intent.getIntExtra("position_test", 0);
        this.testIndex = intent.getIntExtra("index_test", 0);
        this.subjectType = PrefsManager.getInstance().get("key_loaibang", String.class);
        // The finish state is read again for the new testIndex, so the pager adapter built next
        // gets the new mode.
        this.mode = this.resultDao.getFinishState(this.testIndex);
        // Cleared before setupPager because loadExamData appends to this list. The pager loads the
        // new test's data first, so the review below is built from that test.
        this.questions.clear();
        this.setupPager();
        // Only a finished test rebuilds its grid and counter here. The states list is cleared
        // first because loadReviewStates appends to it.
        if (this.mode == 1) {
            this.countdownText.setVisibility(View.INVISIBLE);
            this.modeTitle.setText(R.string.text_review_all);
            this.statusLabel.setText(R.string.label_examed);
            this.answerStates.clear();
            this.loadReviewStates();
            this.setupGrid();
            this.counterText.setText("1/" + this.questions.size());
            this.setSubjectLabel();
        }
        // These steps run for every new test: the panel is anchored at 0.7, the status label
        // shows, the review panel takes clicks and the score is refreshed.
        this.slidingPanel.setPanelState(PanelState.ANCHORED);
        this.statusLabel.setVisibility(View.VISIBLE);
        this.reviewPanel.setClickable(true);
        // Reads the stored correct count for the new testPosition; see updateScore for the
        // arithmetic.
        this.updateScore();
        // The end drawer is closed only while the panel flag is false.
        if (!this.panelExpanded) {
            this.drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * Shows the license's subject string; a type outside the ten constants leaves the label as it
     * was.
     */
    private void setSubjectLabel() {
        switch (this.subjectType) {
            case LICENSE_TYPE_A1:
                this.typeLabel.setText(R.string.subject_a1);
                break;
            case LICENSE_TYPE_A2:
                this.typeLabel.setText(R.string.subject_a2);
                break;
            case LICENSE_TYPE_A3:
                this.typeLabel.setText(R.string.subject_a3);
                break;
            case LICENSE_TYPE_A4:
                this.typeLabel.setText(R.string.subject_a4);
                break;
            case LICENSE_TYPE_B1:
                this.typeLabel.setText(R.string.subject_b1);
                break;
            case LICENSE_TYPE_B2:
                this.typeLabel.setText(R.string.subject_b2);
                break;
            case LICENSE_TYPE_C:
                this.typeLabel.setText(R.string.subject_c);
                break;
            case LICENSE_TYPE_D:
                this.typeLabel.setText(R.string.subject_d);
                break;
            case LICENSE_TYPE_E:
                this.typeLabel.setText(R.string.subject_e);
                break;
            case LICENSE_TYPE_F:
                this.typeLabel.setText(R.string.subject_f);
                break;
        }
    }

    /**
     * Asks whether to retake the test. Confirming runs ShowHintAnimationListener, and cancelling
     * runs DismissDialogListener with the builder.
     */
    public static void showRetryDialog(ThiActivity activity) {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
        dialogBuilder.setMessage("Bạn muốn làm lại bài thi ?");
        // This dialog is shown straight from the builder, without the outside-touch setting used
        // by the other two dialogs.
        dialogBuilder.setPositiveButton("Đồng ý", new ShowHintAnimationListener(activity));
        dialogBuilder.setNegativeButton("Hủy", new DismissDialogListener(activity, dialogBuilder));
        dialogBuilder.show();
    }

    /**
     * option 0 gives a single button that opens the results. Any other value pauses the timer and
     * offers confirm and cancel.
     */
    public static void showResultDialog(ThiActivity activity, String message, int option) {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
        dialogBuilder.setMessage(message);
        if (option == 0) {
            dialogBuilder.setPositiveButton("Xem kết quả", new RestartTestListener(activity));
        } else {
            // Needs a running timer, so this branch applies only while an attempt is in progress.
            activity.timer.pause();
            dialogBuilder.setPositiveButton("Đồng ý", new RestartTestListener2(activity));
            dialogBuilder.setNegativeButton("Hủy", new DismissAndStopTimerListener(activity, dialogBuilder));
        }
        dialogBuilder.create();
        // Outside touches are ignored so the paused timer waits for an explicit choice.
        dialogBuilder.getDialog().setCanceledOnTouchOutside(false);
        dialogBuilder.getDialog().show();
    }
}
