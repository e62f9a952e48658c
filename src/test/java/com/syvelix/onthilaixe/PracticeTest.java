/*
 * Drives practice by topic from the app's start: the tests list, the menu item "Ôn thi theo chủ
 * đề", the topics grid, and the CauHoiOnThiActivity that a tapped topic opens. The tests check how
 * a tapped option is coloured, explained and stored, where answerState is 2 for right, 1 for wrong
 * and 3 for a multi-option key only partly given. Further tests cover an activity that is
 * recreated, the question list drawer and resetting a topic. Pages are found by the text they
 * show, and every step is followed by Exam.settle so the background threads and the main looper
 * finish their work first.
 */
package com.syvelix.onthilaixe;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.syvelix.onthilaixe.DTO.CauHoi;
import com.syvelix.onthilaixe.activity.CauHoiOnThiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import unnamed.QuestionDao;
import unnamed.QuestionFragment;

/** Practice by topic, from the app's start: the topics grid and CauHoiOnThiActivity. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    @Before
    public void freshApp() throws Exception {
        Screen.freshApp();
        Exam.quietPlayer();
    }

    /**
     * The grid fills from background work, so settle runs after the menu tap and again after
     * laying out the list.
     */
    private static View topics(String license) {
        MainActivity main = Exam.testsList(license);
        Screen.menu(main, "Ôn thi theo chủ đề");
        Exam.settle();
        View root = main.getWindow().getDecorView();
        Screen.list(root);
        Exam.settle();
        return root;
    }

    /**
     * The tap only records the intent; the activity is built from it by hand while the app is
     * paused and stopped, as a real launch would leave it.
     */
    private static ActivityController<CauHoiOnThiActivity> practise(View grid, String topic) {
        Screen.tap(grid, topic);
        Intent intent = shadowOf(LicensePickerTest.app.get()).getNextStartedActivity();
        LicensePickerTest.app.pause().stop();
        ActivityController<CauHoiOnThiActivity> controller = Robolectric.buildActivity(CauHoiOnThiActivity.class, intent).setup();
        Exam.settle();
        return controller;
    }

    /** The page shown: the fragment whose question is the pager's current one. */
    private static View page(CauHoiOnThiActivity activity) {
        int current = CauHoiOnThiActivity.getViewPager(activity).getCurrentItem();
        String shown = CauHoiOnThiActivity.getQuestions(activity).get(current).content + "\n";
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuestionFragment && fragment.getView() != null
                    && Exam.text(fragment.getView(), R.id.question_text).equals(shown)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + current);
    }

    private static void tap(CauHoiOnThiActivity activity, int option) {
        // Option 1 to 4 maps to index option - 1 of this array.
        int[] ids = {R.id.option_layout1, R.id.option_layout2, R.id.option_layout3, R.id.option_layout4};
        page(activity).findViewById(ids[option - 1]).performClick();
        Exam.settle();
    }

    /**
     * The row's background must be a ColorDrawable, or the cast fails.
     */
    private static int background(View page, int id) {
        return ((ColorDrawable) page.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void theGridShowsTheClassTopicsOnceTheAdSlotFails() {
        // B1 has 6 topics, which leave out "Nghiệp vụ vận tải", and a fresh app shows 0% for them.
        View root = topics("B1");
        RecyclerView grid = Screen.list(root);
        assertEquals(6, grid.getAdapter().getItemCount());
        List<String> texts = Screen.texts(root);
        assertTrue(texts.contains("Khái niệm và quy tắc"));
        assertTrue(texts.contains("Văn hóa và đạo đức lái xe"));
        assertFalse(texts.contains("Nghiệp vụ vận tải"));
        assertTrue(texts.contains("0%"));
    }

    @Test
    public void topicsOpenedBeforeAClassIsPickedShowNone() {
        // With no class picked yet, the topics grid opens with no items.
        MainActivity main = LicensePickerTest.start();
        Screen.menu(main, "Ôn thi theo chủ đề");
        Exam.settle();
        assertEquals(0, Screen.list(main.getWindow().getDecorView()).getAdapter().getItemCount());
    }

    /**
     * After one right answer and a recreation, the page must still show the same question with its
     * explanation, and a later tap must still be stored.
     */
    @Test
    public void aRecreatedPageKeepsItsQuestionAndAnswer() throws Exception {
        ActivityController<CauHoiOnThiActivity> controller = practise(topics("A1"), "Hệ thống biển báo");
        CauHoi first = CauHoiOnThiActivity.getQuestions(controller.get()).get(0);
        int key = Integer.parseInt(first.trueAnswer);
        tap(controller.get(), key);
        controller.recreate();
        Exam.settle();
        CauHoiOnThiActivity activity = controller.get();
        assertEquals(first.option1, Exam.text(page(activity), R.id.option_text1));
        assertEquals(first.tip, Exam.text(page(activity), R.id.explanation_text));
        // Tapping a wrong option after the right one stores state 1, the last answer given.
        tap(activity, key == 1 ? 2 : 1);
        assertEquals(1, new QuestionDao(activity).getQuestionById(first.id).answerState);
        // The thread named "Background" must end within a second of the work.
        Exam.noThreadLeft("Background");
    }

    @Test
    public void practisingATopicChecksAndStoresEachAnswer() {
        View root = topics("A1");
        ActivityController<CauHoiOnThiActivity> controller = practise(root, "Hệ thống biển báo");
        CauHoiOnThiActivity activity = controller.get();
        List<CauHoi> questions = CauHoiOnThiActivity.getQuestions(activity);
        // The A1 signs topic has 10 questions; on the first one the previous button is hidden, and
        // it shows an image.
        assertEquals(10, questions.size());
        View screen = activity.getWindow().getDecorView();
        assertEquals("1/10", Exam.text(screen, R.id.counter_text));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_previous_question).getVisibility());
        assertEquals(questions.get(0).option1, Exam.text(page(activity), R.id.option_text1));
        assertEquals(View.VISIBLE, page(activity).findViewById(R.id.question_image).getVisibility());

        CauHoi first = questions.get(0);
        int key = Integer.parseInt(first.trueAnswer);
        tap(activity, key);
        View page = page(activity);
        int[] rows = {R.id.option_layout1, R.id.option_layout2, R.id.option_layout3, R.id.option_layout4};
        // A right tap turns that row answer_positive and stores state 2 both in the database and
        // in the activity's list.
        assertEquals(activity.getResources().getColor(R.color.answer_positive), background(page, rows[key - 1]));
        assertEquals("Đáp án đúng : " + key, Exam.text(page, R.id.correct_answer_text));
        assertEquals(first.tip, Exam.text(page, R.id.explanation_text));
        QuestionDao dao = new QuestionDao(activity);
        assertEquals(2, dao.getQuestionById(first.id).answerState);
        assertEquals(2, (int) CauHoiOnThiActivity.getAnswerStates(activity).get(0));

        screen.findViewById(R.id.btn_next_question).performClick();
        Exam.settle();
        assertEquals("2/10", Exam.text(screen, R.id.counter_text));
        CauHoi second = questions.get(1);
        // Option 2 is tapped when the key is "1", otherwise option 1, so the tap is wrong.
        int wrong = second.trueAnswer.equals("1") ? 2 : 1;
        tap(activity, wrong);
        assertEquals(activity.getResources().getColor(R.color.answer_negative), background(page(activity), rows[wrong - 1]));
        assertEquals(1, dao.getQuestionById(second.id).answerState);

        int pair = 0;
        // Finds the first question whose key is the pair "2,4".
        while (!questions.get(pair).trueAnswer.equals("2,4")) {
            pair++;
        }
        CauHoiOnThiActivity.getViewPager(activity).setCurrentItem(pair);
        Exam.settle();
        tap(activity, 4);
        // Tapping 4 alone gives partly right, state 3; adding 2 makes it right, and userAnswer
        // keeps the taps in order as "4,2".
        assertEquals(3, dao.getQuestionById(questions.get(pair).id).answerState);
        tap(activity, 2);
        CauHoi both = dao.getQuestionById(questions.get(pair).id);
        assertEquals(2, both.answerState);
        assertEquals("4,2", both.userAnswer);

        CauHoiOnThiActivity.getViewPager(activity).setCurrentItem(9);
        Exam.settle();
        // On the last page, index 9, the next button is hidden.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_next_question).getVisibility());

        // The practice activity is destroyed before the app comes back, so the grid reloads its
        // progress.
        controller.pause().stop().destroy();
        Exam.back();
        View grid = LicensePickerTest.app.get().getWindow().getDecorView();
        Screen.list(grid);
        // 3 of the 10 sign questions for A1 are learned.
        assertTrue(Screen.texts(grid).contains("30%"));
    }

    @Test
    public void theQuestionListOpensClosesAndJumps() {
        // In class C, "Sa hình" has 10 questions in the drawer's medal grid.
        CauHoiOnThiActivity activity = practise(topics("C"), "Sa hình").get();
        View screen = activity.getWindow().getDecorView();
        ImageView menu = (ImageView) screen.findViewById(R.id.btn_menu_question_panel);
        // Each tap on the menu button toggles the drawer at the END edge and swaps the icon
        // between ic_list_open and ic_list_closed.
        menu.performClick();
        Screen.animate(screen, 800);
        assertTrue(CauHoiOnThiActivity.getDrawerLayout(activity).isDrawerOpen(GravityCompat.END));
        assertEquals(R.drawable.ic_list_open, shadowOf(menu.getDrawable()).getCreatedFromResId());
        menu.performClick();
        Screen.animate(screen, 800);
        assertFalse(CauHoiOnThiActivity.getDrawerLayout(activity).isDrawerOpen(GravityCompat.END));
        assertEquals(R.drawable.ic_list_closed, shadowOf(menu.getDrawable()).getCreatedFromResId());

        menu.performClick();
        Screen.animate(screen, 800);
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.grid_medal);
        Screen.layout(screen);
        assertEquals(10, grid.getAdapter().getItemCount());
        // Tapping "6" in the grid jumps the pager to the sixth question and closes the drawer.
        Screen.tap(grid, "6");
        Screen.animate(screen, 800);
        assertEquals("6/10", Exam.text(screen, R.id.counter_text));
        assertFalse(CauHoiOnThiActivity.getDrawerLayout(activity).isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void resettingATopicClearsItsAnswersForTheClass() throws Exception {
        CauHoiOnThiActivity activity = practise(topics("B2"), "Nghiệp vụ vận tải").get();
        View screen = activity.getWindow().getDecorView();
        List<CauHoi> questions = CauHoiOnThiActivity.getQuestions(activity);
        // The key may list several options; its first digit is tapped, which is enough to mark the
        // question learned.
        tap(activity, Integer.parseInt(questions.get(0).trueAnswer.substring(0, 1)));
        CauHoiOnThiActivity.getViewPager(activity).setCurrentItem(2);
        Exam.settle();

        screen.findViewById(R.id.btn_reset).performClick();
        // Declining the reset dialog leaves the first question of type 44 still learned.
        Exam.press(Exam.dialog(), BUTTON_NEGATIVE);
        assertEquals(1, new QuestionDao(activity).getQuestionsByType(44).get(0).isLearned);

        screen.findViewById(R.id.btn_reset).performClick();
        Exam.press(Exam.dialog(), BUTTON_POSITIVE);
        // The real sleep lets the reset's background work finish before settle runs the main
        // looper.
        Thread.sleep(300);
        Exam.settle();
        Screen.animate(screen, 600);
        CauHoi cleared = new QuestionDao(activity).getQuestionsByType(44).get(0);
        // A confirmed reset clears isLearned, answerState and userAnswer, and returns the pager to
        // the first question.
        assertEquals(0, cleared.isLearned);
        assertEquals(0, cleared.answerState);
        assertEquals(null, cleared.userAnswer);
        assertEquals(0, CauHoiOnThiActivity.getViewPager(activity).getCurrentItem());
        // Afterwards the counter shows "(1/4)", the list holds 4 questions and every answer state
        // is 0.
        assertEquals("(1/4)", Exam.text(screen, R.id.counter_text));
        assertEquals(4, CauHoiOnThiActivity.getQuestions(activity).size());
        for (int state : CauHoiOnThiActivity.getAnswerStates(activity)) {
            assertEquals(0, state);
        }
        // The result area, the overlay and the ad view are all hidden again.
        assertEquals(View.GONE, page(activity).findViewById(R.id.result_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.overlay_view).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());
    }
}
