/*
 * Reads the topic from the intent, turns it into a question type, and loads that type's questions
 * and their answer states with the query set that matches the saved licence class. The two lists
 * are kept position by position: the pager shows the questions and the five-column grid shows the
 * states. After each answer, onAnswered copies the stored state of the current question into the
 * grid. The listener and handler classes get this activity in their constructors. A reset is
 * confirmed in a dialog, and its work goes to a handler on a background thread that ends with the
 * screen.
 */
package com.syvelix.onthilaixe.activity;

import android.os.Bundle;
import android.os.HandlerThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.syvelix.onthilaixe.DTO.CauHoi;
import com.syvelix.onthilaixe.MainActivity;
import com.syvelix.onthilaixe.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdVisibilityListener;
import unnamed.AlertDialogBuilder;
import unnamed.AnswerListener;
import unnamed.AnswerResetHandler;
import unnamed.DialogDismissListener;
import unnamed.DialogOkListener;
import unnamed.ImageToggleCallback;
import unnamed.MedalAdapter;
import unnamed.NavigationClickListener;
import unnamed.PageSelectListener;
import unnamed.PrefsManager;
import unnamed.QuestionDao;
import unnamed.QuestionPagerAdapter;
import unnamed.QuestionPagerListener;
import unnamed.ResetHandler;
import unnamed.ViewVisibilityListener;

/**
 * Practice of one topic for the saved licence class: one question per page, each answer checked
 * and stored at once, a drawer with every question's state, and a reset of the topic.
 */
public class CauHoiOnThiActivity extends AppCompatActivity implements AnswerListener {
    /**
     * Intent key of the topic label; its value must be one of TOPICS.
     */
    public static final String EXTRA_TOPIC = "chude";
    /** The topics in question_type order: 43 is the first. */
    private static final List<String> TOPICS = Arrays.asList("Khái niệm và quy tắc", "Nghiệp vụ vận tải",
            "Văn hóa và đạo đức lái xe", "Kỹ thuật lái xe", "Cấu tạo sửa chữa", "Hệ thống biển báo", "Sa hình");

    /**
     * Read once in onCreate, so a later change of the saved class does not reach a practice screen
     * that is already open.
     */
    private String license;
    /**
     * 43 plus the topic's index in TOPICS; for the fourth topic that is 43 + 3 = 46.
     */
    private int questionType;
    private QuestionDao dbHelper;
    /**
     * Final, so the pager adapter and the accessors share this one list object.
     */
    private final List<CauHoi> questions = new ArrayList<>();
    /**
     * Must hold one entry per question, at the same index as its question, because onAnswered
     * writes into it by pager position.
     */
    private final List<Integer> answerStates = new ArrayList<>();
    private QuestionPagerAdapter pagerAdapter;
    private MedalAdapter gridAdapter;
    private ViewPager viewPager;
    private RecyclerView grid;
    private DrawerLayout drawerLayout;
    private TextView counterText;
    private ImageView menuButton;
    private ImageView nextButton;
    private ImageView prevButton;
    private View overlay;
    private boolean pageSwipeEnabled = true;
    /**
     * Starts true and can only be cleared, through clearFirstLoad.
     */
    private boolean firstLoad = true;
    /**
     * Runs on the ResetBackground thread's looper, which onDestroy quits.
     */
    private AnswerResetHandler handler;

    /**
     * Static accessors over the private fields, for the classes that hold this activity.
     */
    public static String getLicense(CauHoiOnThiActivity activity) { return activity.license; }

    public static int getQuestionType(CauHoiOnThiActivity activity) { return activity.questionType; }

    public static QuestionDao getDbHelper(CauHoiOnThiActivity activity) { return activity.dbHelper; }

    public static List<CauHoi> getQuestions(CauHoiOnThiActivity activity) { return activity.questions; }

    /** The answer state of each question, in the order of the questions: what the grid shows. */
    public static List<Integer> getAnswerStates(CauHoiOnThiActivity activity) { return activity.answerStates; }

    public static QuestionPagerAdapter getPagerAdapter(CauHoiOnThiActivity activity) { return activity.pagerAdapter; }

    public static ViewPager getViewPager(CauHoiOnThiActivity activity) { return activity.viewPager; }

    public static DrawerLayout getDrawerLayout(CauHoiOnThiActivity activity) { return activity.drawerLayout; }

    public static TextView getCounterText(CauHoiOnThiActivity activity) { return activity.counterText; }

    public static ImageView getMenuButton(CauHoiOnThiActivity activity) { return activity.menuButton; }

    public static ImageView getNextButton(CauHoiOnThiActivity activity) { return activity.nextButton; }

    public static ImageView getPrevButton(CauHoiOnThiActivity activity) { return activity.prevButton; }

    public static View getOverlay(CauHoiOnThiActivity activity) { return activity.overlay; }

    public static AnswerResetHandler getHandler(CauHoiOnThiActivity activity) { return activity.handler; }

    public static boolean isPageSwipeEnabled(CauHoiOnThiActivity activity) { return activity.pageSwipeEnabled; }

    public static void setPageSwipeEnabled(CauHoiOnThiActivity activity, boolean enabled) { activity.pageSwipeEnabled = enabled; }

    public static boolean isFirstLoad(CauHoiOnThiActivity activity) { return activity.firstLoad; }

    public static void clearFirstLoad(CauHoiOnThiActivity activity) { activity.firstLoad = false; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cauhoi_onthi);
        setSupportActionBar(findViewById(R.id.toolBar));
        String title = getIntent().getStringExtra(EXTRA_TOPIC);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        license = PrefsManager.getInstance().get(MainActivity.KEY_LICENSE, String.class);
        questionType = 43 + TOPICS.indexOf(title);
        // Created before the loads below, which all query through it.
        dbHelper = new QuestionDao(this);
        viewPager = findViewById(R.id.view_pager);
        grid = findViewById(R.id.grid_medal);
        drawerLayout = findViewById(R.id.drawer_layout);
        counterText = findViewById(R.id.counter_text);
        menuButton = findViewById(R.id.btn_menu_question_panel);
        prevButton = findViewById(R.id.btn_previous_question);
        nextButton = findViewById(R.id.btn_next_question);
        overlay = findViewById(R.id.overlay_view);
        NavigationClickListener navigation = new NavigationClickListener(this);
        menuButton.setOnClickListener(navigation);
        prevButton.setOnClickListener(navigation);
        nextButton.setOnClickListener(navigation);
        findViewById(R.id.btn_reset).setOnClickListener(navigation);
        drawerLayout.addDrawerListener(new ImageToggleCallback(this));
        viewPager.addOnPageChangeListener(new QuestionPagerListener(this));
        // The thread must be started before getLooper, which gives no looper for a thread that has
        // not started.
        HandlerThread handlerThread = new HandlerThread("ResetBackground");
        handlerThread.start();
        handler = new AnswerResetHandler(this, handlerThread.getLooper(), new ResetHandler(this));
        // Order matters: questions and states are loaded before the pager and grid are built over
        // them, and the counter reads the loaded count. For 20 questions it starts at 1/20.
        loadQuestions(this, license);
        loadGridQuestions(this);
        reloadPager(this);
        counterText.setText("1/" + questions.size());
        AdView adView = findViewById(R.id.adView);
        adView.setAdListener(new AdVisibilityListener(this, adView));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Appends the topic's questions for the licence class. */
    public static void loadQuestions(CauHoiOnThiActivity activity, String license) {
        // Appends, so a second call without clearing the list doubles the questions.
        QuestionDao dao = activity.dbHelper;
        int type = activity.questionType;
        // A3 and A4 share one query; any other class uses the query by question type alone.
        switch (license) {
            case "A1":
                activity.questions.addAll(dao.getA1Questions(type));
                break;
            case "A2":
                activity.questions.addAll(dao.getA2Questions(type));
                break;
            case "A3":
            case "A4":
                activity.questions.addAll(dao.getA3A4Questions(type));
                break;
            case "B1":
                activity.questions.addAll(dao.getB1Questions(type));
                break;
            default:
                activity.questions.addAll(dao.getQuestionsByType(type));
                break;
        }
    }

    /** Appends the questions' answer states, with the same filters, and shows them in the grid. */
    public static void loadGridQuestions(CauHoiOnThiActivity activity) {
        QuestionDao dao = activity.dbHelper;
        int type = activity.questionType;
        // Must branch exactly like loadQuestions, so each state lands at the index of its
        // question. It switches on the field, while loadQuestions takes the class as a parameter.
        switch (activity.license) {
            case "A1":
                activity.answerStates.addAll(dao.getA1AnswerStates(type));
                break;
            case "A2":
                activity.answerStates.addAll(dao.getA2AnswerStates(type));
                break;
            case "A3":
            case "A4":
                activity.answerStates.addAll(dao.getA3A4AnswerStates(type));
                break;
            case "B1":
                activity.answerStates.addAll(dao.getB1AnswerStates(type));
                break;
            default:
                activity.answerStates.addAll(dao.getAnswerStatesByType(type));
                break;
        }
        // Built over answerStates; onAnswered updates that list and then notifies this adapter.
        activity.gridAdapter = new MedalAdapter(activity, activity.answerStates);
        // A tap on a grid cell goes to PageSelectListener, which holds the activity.
        activity.gridAdapter.listener = new PageSelectListener(activity);
        activity.grid.setLayoutManager(new GridLayoutManager(activity, 5));
        activity.grid.setAdapter(activity.gridAdapter);
    }

    /** A new adapter over the questions, from the first one. */
    public static void reloadPager(CauHoiOnThiActivity activity) {
        // Needs the questions loaded first. setCurrentItem(0) puts the pager back at the start
        // even when it was on another page.
        activity.pagerAdapter = new QuestionPagerAdapter(activity.getSupportFragmentManager(), activity, activity.questions);
        activity.viewPager.setAdapter(activity.pagerAdapter);
        activity.viewPager.setCurrentItem(0);
    }

    /**
     * Fades the view to alpha when it is to show, or out when it is to hide; the visibility is
     * set when the fade ends.
     */
    public static void fadeView(View view, int visibility, float alpha) {
        // Example: fadeView(v, View.VISIBLE, 0.6f) starts v at alpha 0 and raises it to 0.6 in 200
        // ms. fadeView(v, View.GONE, 0.6f) ignores 0.6 and lowers the current alpha to 0.
        boolean showing = visibility == View.VISIBLE;
        if (showing) {
            view.setAlpha(0.0f);
        }
        // The view must be visible for either fade to be seen, so for a hide the requested
        // visibility waits for the end.
        view.setVisibility(View.VISIBLE);
        view.animate().setDuration(200).alpha(showing ? alpha : 0.0f).setListener(new ViewVisibilityListener(view, visibility));
    }

    /**
     * The builder itself goes to the cancel listener so it can reach the dialog that show creates;
     * a confirm goes to DialogOkListener.
     */
    public static void showRestartDialog(CauHoiOnThiActivity activity) {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
        dialogBuilder.setMessage("Bạn muốn làm lại chủ đề này từ đầu ?");
        dialogBuilder.setPositiveButton("Đồng ý", new DialogOkListener(activity));
        dialogBuilder.setNegativeButton("Hủy", new DialogDismissListener(activity, dialogBuilder));
        dialogBuilder.show();
    }

    /** The answered question's state is read back from the database into the grid. */
    @Override
    public void onAnswered() {
        // The pager's current page is the index into both lists, and the state is read back by
        // question id.
        int position = viewPager.getCurrentItem();
        answerStates.set(position, dbHelper.getQuestionById(questions.get(position).id).answerState);
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The background looper lives as long as this screen.
        handler.getLooper().quit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow only closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
