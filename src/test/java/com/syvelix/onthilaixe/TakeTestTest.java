/*
 * Drives ThiActivity through the Exam and Screen helpers. Each test picks a license class, opens a
 * test from its list, and then taps options, the pager arrows or the answer-list drawer. It reads
 * the results from the views and also from UserAnswerDao and TestRepository. Stored picks are
 * checked as ascending numbers joined by a comma, answer states as the integers 0 to 3 the asserts
 * pin, and the timer through its hint text after Screen.wait moves the main looper's clock.
 */
package com.syvelix.onthilaixe;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.GravityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.syvelix.onthilaixe.DTO.CauHoi;
import com.syvelix.onthilaixe.activity.ThiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import unnamed.QuestionFragment2;
import unnamed.TestRepository;
import unnamed.TimeFormatter;
import unnamed.UserAnswerDao;

/** Taking a test, from the app's start: open, answer, the answer list, pause and resume. */
@RunWith(RobolectricTestRunner.class)
public class TakeTestTest {
    /**
     * Runs before each test. Screen.freshApp clears the static instance fields of DatabaseHelper
     * and PrefsManager, so the next access builds them again for this test's application.
     */
    @Before
    public void freshApp() throws Exception {
        Screen.freshApp();
        Exam.quietPlayer();
    }

    @Test
    public void aTestOpensOnItsQuestionsWithCounterArrowsAndTimer() {
        // Opening test 1 of class A1 gives the toolbar title "Đề 1" and 20 questions, so the
        // counter starts at 1/20.
        ThiActivity thi = Exam.open(Exam.testsList("A1"), 1).get();
        View root = thi.getWindow().getDecorView();
        assertEquals("Đề 1", Exam.text(root, R.id.title_text_toolbar));
        assertEquals("1/20", Exam.text(root, R.id.counter_text));
        List<CauHoi> questions = ThiActivity.getQuestions(thi);
        assertEquals(20, questions.size());
        // The group order: the rules first, then signs, then the road scenes.
        assertTrue(questions.get(0).content.contains("quy tắc"));
        assertTrue(questions.get(19).content.contains("sa hình"));
        // The question view shows the content with a trailing newline, so the expected text
        // appends one.
        assertEquals(questions.get(0).content + "\n", Exam.text(Exam.page(thi).getView(), R.id.question));

        // On the first page the back arrow is INVISIBLE and moving on shows it; on the last page,
        // 20/20, the forward arrow is hidden instead.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.icon_prev).getVisibility());
        root.findViewById(R.id.icon_next).performClick();
        Exam.settle();
        assertEquals("2/20", Exam.text(root, R.id.counter_text));
        assertEquals(View.VISIBLE, root.findViewById(R.id.icon_prev).getVisibility());
        ThiActivity.getQuestionPager(thi).setCurrentItem(19);
        Exam.settle();
        assertEquals("20/20", Exam.text(root, R.id.counter_text));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.icon_next).getVisibility());
        root.findViewById(R.id.icon_prev).performClick();
        Exam.settle();
        assertEquals("19/20", Exam.text(root, R.id.counter_text));

        // After 2100 ms more on the clock the hint reads 14:57 or 14:58, which fits a countdown
        // from 15:00 plus the time the earlier steps let pass; the regex accepts either second
        // because the tick may land on either side.
        Screen.wait(2100);
        assertTrue(Exam.text(root, R.id.hint_text).matches("14:5[78]"));
    }

    @Test
    public void aRowRecycledForAFinishedTestShowsItsResult() throws Exception {
        // Stores a result for the A1 test at list index 1 before the list opens, while the test at
        // index 0 stays without one.
        TestRepository tests = new TestRepository(org.robolectric.RuntimeEnvironment.getApplication());
        tests.updateResult(tests.getTestsByLicense("A1").get(1).id, 17, 1);
        RecyclerView list = Screen.list(Exam.testsList("A1").getWindow().getDecorView());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Row 0 has no result, so its result view is GONE. Rebinding that same holder to position
        // 1 must show the view again with "Đỗ", which holds only if binding sets the visibility
        // both ways.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.item_test_tv_result).getVisibility());
        list.getAdapter().bindViewHolder(row, 1);
        assertTrue(row.itemView.findViewById(R.id.item_test_tv_result).isShown());
        assertEquals("Đỗ", Exam.text(row.itemView, R.id.item_test_tv_result));
        // Settles pending main-thread work before Exam.noThreadLeft checks for a leftover
        // "BackgroundThread".
        Exam.settle();
        Exam.noThreadLeft("BackgroundThread");
    }

    @Test
    public void aRecreatedTestKeepsItsQuestionsAndPicks() throws Exception {
        ActivityController<ThiActivity> controller = Exam.open(Exam.testsList("A1"), 1);
        CauHoi first = (CauHoi) ThiActivity.getQuestions(controller.get()).get(0);
        // The whole answer string is parsed, so the first question needs a single correct option.
        // other is 2 when the key is 1 and 1 otherwise, so the two picks always differ.
        int key = Integer.parseInt(first.trueAnswer);
        int other = key == 1 ? 2 : 1;
        Exam.tapOption(controller.get(), key);
        // Recreation rebuilds the activity, and the earlier pick must survive it: the later tap of
        // the other option then stores both in ascending order, e.g. key 3 and other 1 give "1,3".
        controller.recreate();
        Exam.settle();
        ThiActivity thi = controller.get();
        assertEquals(first.content + "\n", Exam.text(Exam.page(thi).getView(), R.id.question));
        Exam.tapOption(thi, other);
        UserAnswerDao answers = new UserAnswerDao(thi);
        assertEquals(Math.min(key, other) + "," + Math.max(key, other),
                answers.getUserAnswer(ThiActivity.getTestIndex(thi), first.id).userAnswer);
        Exam.noThreadLeft("Background");
    }

    @Test
    public void classesBeyondATakeThirtyQuestionsInTwentyMinutes() {
        // B1 test 2 holds 30 questions. After 1100 ms the hint reads 19:58 or 19:59, which fits a
        // 20-minute countdown.
        ThiActivity thi = Exam.open(Exam.testsList("B1"), 2).get();
        assertEquals("1/30", Exam.text(thi.getWindow().getDecorView(), R.id.counter_text));
        Screen.wait(1100);
        assertTrue(Exam.text(thi.getWindow().getDecorView(), R.id.hint_text).matches("19:5[89]"));
    }

    @Test
    public void answersAreStoredUpdatedAndDeletedAndMarkedInTheList() {
        ThiActivity thi = Exam.open(Exam.testsList("A1"), 1).get();
        int testId = ThiActivity.getTestIndex(thi);
        UserAnswerDao answers = new UserAnswerDao(thi);
        CauHoi first = (CauHoi) ThiActivity.getQuestions(thi).get(0);
        int key = Integer.parseInt(first.trueAnswer);
        int wrong = key == 1 ? 2 : 1;

        // Each tap toggles one option. The key alone gives state 2 and a medal of 2 in the first
        // grid slot. Adding the wrong option gives state 3 with both stored. Removing the key
        // leaves state 1, and removing the last pick deletes the row, so the count and the medal
        // drop to 0.
        Exam.tapOption(thi, key);
        assertEquals(2, answers.getAnswerState(testId, first.id));
        assertEquals(2, (int) ThiActivity.getGridAdapter(thi).medals.get(0));
        Exam.tapOption(thi, wrong);
        assertEquals(3, answers.getAnswerState(testId, first.id));
        assertEquals(String.valueOf(Math.min(key, wrong)) + "," + Math.max(key, wrong),
                answers.getUserAnswer(testId, first.id).userAnswer);
        Exam.tapOption(thi, key);
        assertEquals(1, answers.getAnswerState(testId, first.id));
        Exam.tapOption(thi, wrong);
        assertEquals(0, answers.countAnswersForQuestion(testId, first.id));
        assertEquals(0, (int) ThiActivity.getGridAdapter(thi).medals.get(0));
    }

    @Test
    public void twoAnswerQuestionsTakeTwoPicks() {
        ThiActivity thi = Exam.open(Exam.testsList("A1"), 1).get();
        List<CauHoi> questions = ThiActivity.getQuestions(thi);
        int index = 0;
        // Walks to the first question whose answer is exactly "2,4"; the test relies on test 1 of
        // A1 holding such a question.
        while (!questions.get(index).trueAnswer.equals("2,4")) {
            index++;
        }
        ThiActivity.getQuestionPager(thi).setCurrentItem(index);
        Exam.settle();
        int testId = ThiActivity.getTestIndex(thi);
        int questionId = questions.get(index).id;
        UserAnswerDao answers = new UserAnswerDao(thi);
        // Picks are stored sorted whatever the tap order. 4 alone gives state 3, and adding 2
        // gives state 2 with "2,4". Dropping 2 and adding 1 gives 3 again, and adding 3 as well
        // gives 1.
        Exam.tapOption(thi, 4);
        assertEquals(3, answers.getAnswerState(testId, questionId));
        Exam.tapOption(thi, 2);
        assertEquals(2, answers.getAnswerState(testId, questionId));
        assertEquals("2,4", answers.getUserAnswer(testId, questionId).userAnswer);
        Exam.tapOption(thi, 2);
        Exam.tapOption(thi, 1);
        assertEquals(3, answers.getAnswerState(testId, questionId));
        Exam.tapOption(thi, 3);
        assertEquals(1, answers.getAnswerState(testId, questionId));
    }

    @Test
    public void theAnswerListOpensClosesAndJumps() {
        ThiActivity thi = Exam.open(Exam.testsList("A2"), 1).get();
        View root = thi.getWindow().getDecorView();
        // icon_status opens the answer-list drawer at the END edge. Screen.animate draws frames
        // for 800 ms so the slide completes before isDrawerOpen is read.
        root.findViewById(R.id.icon_status).performClick();
        Screen.animate(root, 800);
        assertTrue(ThiActivity.getDrawerLayout(thi).isDrawerOpen(GravityCompat.END));
        // The status icon shows ic_list_open while the list is open and goes back to
        // ic_list_closed after a jump closes it.
        assertEquals(R.drawable.ic_list_open, iconOf(root));

        RecyclerView grid = (RecyclerView) root.findViewById(R.id.grid_medal);
        // The layout makes the grid create its cells. Screen.tap then clicks the cell showing "7",
        // or its nearest clickable parent, which jumps to 7/20 and closes the drawer.
        Screen.layout(root);
        assertEquals(20, grid.getAdapter().getItemCount());
        Screen.tap(grid, "7");
        Screen.animate(root, 800);
        assertEquals("7/20", Exam.text(root, R.id.counter_text));
        assertFalse(ThiActivity.getDrawerLayout(thi).isDrawerOpen(GravityCompat.END));
        assertEquals(R.drawable.ic_list_closed, iconOf(root));

        // mode_text also opens the list, and icon_status closes it again while it is open.
        root.findViewById(R.id.mode_text).performClick();
        Screen.animate(root, 800);
        assertTrue(ThiActivity.getDrawerLayout(thi).isDrawerOpen(GravityCompat.END));
        root.findViewById(R.id.icon_status).performClick();
        Screen.animate(root, 800);
        assertFalse(ThiActivity.getDrawerLayout(thi).isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void aPageRebuiltAfterAJumpKeepsItsPicks() {
        ThiActivity thi = Exam.open(Exam.testsList("B2"), 2).get();
        View root = thi.getWindow().getDecorView();
        int testId = ThiActivity.getTestIndex(thi);
        CauHoi second = (CauHoi) ThiActivity.getQuestions(thi).get(1);
        // Only the first character of trueAnswer is read, so a two-answer string such as "2,4"
        // gives key 2.
        int key = Integer.parseInt(second.trueAnswer.substring(0, 1));
        int other = key == 1 ? 2 : 1;
        // After question 2 (index 1) is answered through Exam.answer, its page's lamlai view is
        // not shown.
        Exam.answer(thi, 1, key);
        assertFalse(Exam.page(thi).getView().findViewById(R.id.lamlai).isShown());
        RecyclerView grid = (RecyclerView) root.findViewById(R.id.grid_medal);
        // Jumping to 9 and back to 2 through the grid moves the pager far enough for page 2 to be
        // rebuilt. Each round opens the drawer, lays it out so the cells exist, taps, and then
        // waits for the slide and settle.
        for (String number : new String[] {"9", "2"}) {
            root.findViewById(R.id.icon_status).performClick();
            Screen.animate(root, 800);
            Screen.layout(root);
            Screen.tap(grid, number);
            Screen.animate(root, 800);
            Exam.settle();
        }
        assertEquals("2/30", Exam.text(root, R.id.counter_text));

        // The rebuilt page must still hold the first pick: tapping the other option stores both in
        // sorted order, and the asserts read back the string, the state, the medal and both option
        // colors.
        Exam.tapOption(thi, other);
        UserAnswerDao answers = new UserAnswerDao(thi);
        assertEquals(Math.min(key, other) + "," + Math.max(key, other), answers.getUserAnswer(testId, second.id).userAnswer);
        assertEquals(3, answers.getAnswerState(testId, second.id));
        assertEquals(2, (int) ThiActivity.getGridAdapter(thi).medals.get(1));
        assertEquals(getColor(R.color.option_correct), optionBackground(Exam.page(thi), String.valueOf(key)));
        assertEquals(getColor(R.color.option_correct), optionBackground(Exam.page(thi), String.valueOf(other)));
    }

    /**
     * Robolectric's drawable shadow records the resource a drawable was loaded from, so the icon
     * is compared by resource id rather than by pixels.
     */
    private static int iconOf(View root) {
        return shadowOf(((ImageView) root.findViewById(R.id.icon_status)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pausingStoresTheTimeAndReopeningResumesWithTheAnswers() {
        // The list activity is kept so that, once the test screen closes, its rows can be read and
        // the same test opened again.
        MainActivity main = Exam.testsList("A3");
        ActivityController<ThiActivity> controller = Exam.open(main, 2);
        ThiActivity thi = controller.get();
        int testId = ThiActivity.getTestIndex(thi);
        CauHoi first = (CauHoi) ThiActivity.getQuestions(thi).get(0);
        // Answers the first question with the first digit of its answer, then lets 3100 ms pass on
        // the clock.
        Exam.tapOption(thi, Integer.parseInt(first.trueAnswer.substring(0, 1)));
        Screen.wait(3100);

        // Back asks whether to pause, and the negative button keeps the test running. 2000 ms
        // later, about 5.1 s in, the hint reads 14:54 or 14:55.
        thi.onBackPressed();
        AlertDialog dialog = Exam.dialog();
        assertEquals("Bạn muốn tạm dừng bài thi ?", Exam.message(dialog));
        Exam.press(dialog, BUTTON_NEGATIVE);
        assertFalse(thi.isFinishing());
        Screen.wait(2000);
        assertTrue(Exam.text(thi.getWindow().getDecorView(), R.id.hint_text).matches("14:5[45]"));

        // The positive button finishes the activity and stores the remaining time in milliseconds:
        // about 900000 minus roughly 5100 elapsed, so above 894000 and at most 895000.
        thi.onBackPressed();
        Exam.press(Exam.dialog(), BUTTON_POSITIVE);
        assertTrue(thi.isFinishing());
        int saved = new TestRepository(thi).getCurrentTime(testId);
        assertTrue(saved > 894000 && saved <= 895000);
        // Ends the test screen's lifecycle and returns to the list, which then shows "Tiếp tục"
        // and the saved time as TimeFormatter formats it after " Còn ".
        controller.pause().stop().destroy();
        Exam.back();
        View list = main.getWindow().getDecorView();
        Screen.text(list, "Tiếp tục");
        Screen.text(list, " Còn " + TimeFormatter.formatDuration(saved));

        // Reopening test 2 restores the answer: the first medal is 2 and the second 0. The clock
        // resumes from the saved time, so 1000 ms later it reads 14:53 or 14:54, and the answered
        // option keeps the option_correct color.
        ThiActivity again = Exam.open(main, 2).get();
        assertEquals(2, (int) ThiActivity.getGridAdapter(again).medals.get(0));
        assertEquals(0, (int) ThiActivity.getGridAdapter(again).medals.get(1));
        Screen.wait(1000);
        assertTrue(Exam.text(again.getWindow().getDecorView(), R.id.hint_text).matches("14:5[34]"));
        QuestionFragment2 page = Exam.page(again);
        assertEquals(getColor(R.color.option_correct), optionBackground(page, first.trueAnswer.substring(0, 1)));
    }

    /**
     * Resolves a color resource to its ARGB int so that it can be compared with a ColorDrawable's
     * color.
     */
    private static int getColor(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    /**
     * Maps option text "1" to "4" onto the row ids option_1 to option_4, e.g. "3" gives ids[2].
     * Any other text throws on parse or index, and a background that is not a ColorDrawable makes
     * the cast throw.
     */
    private static int optionBackground(QuestionFragment2 page, String option) {
        int[] ids = {R.id.option_1, R.id.option_2, R.id.option_3, R.id.option_4};
        View row = page.getView().findViewById(ids[Integer.parseInt(option) - 1]);
        return ((android.graphics.drawable.ColorDrawable) row.getBackground()).getColor();
    }
}
