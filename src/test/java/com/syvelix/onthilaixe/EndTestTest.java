/*
 * Drives ThiActivity the way a person does, starting from the tests list of a licence class, to
 * check how a test ends: confirmed finish, time running out, the review that follows, and retry.
 * Each test gets a fresh app and a MediaPlayer that plays every sound for 100 ms. Exam's helpers
 * open a test, answer by tapping options and follow the activity's restart to itself after a
 * dialog is confirmed. Stored results are read back through TestRepository and UserAnswerDao, and
 * the medals list holds 2 for a right answer, 1 for a wrong one and 0 for none.
 */
package com.syvelix.onthilaixe;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.syvelix.onthilaixe.DTO.CauHoi;
import com.syvelix.onthilaixe.activity.ThiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.TestItem;
import unnamed.TestRepository;
import unnamed.UserAnswerDao;

/** Ending a test, from the app's start: finish, time up, review and retry. */
@RunWith(RobolectricTestRunner.class)
public class EndTestTest {
    @Before
    public void freshApp() throws Exception {
        // Every test starts from a fresh app, so scores stored by an earlier test cannot leak in.
        Screen.freshApp();
        Exam.quietPlayer();
    }

    /** Answers the first right questions correctly and the next wrong ones wrongly. */
    private static void answer(ThiActivity thi, int right, int wrong) {
        // Questions are answered in order from index 0, so right plus wrong must not exceed the
        // list size.
        List<CauHoi> questions = ThiActivity.getQuestions(thi);
        for (int i = 0; i < right + wrong; i++) {
            String key = questions.get(i).trueAnswer;
            if (i < right) {
                // A key may hold several options, such as "2,4"; each one is tapped so the answer
                // counts as fully right.
                for (String option : key.split(",")) {
                    Exam.answer(thi, i, Integer.parseInt(option));
                }
            } else {
                // The wrong tap avoids the key's first option: key "1" gets option 2, while "3" or
                // "2,4" gets option 1.
                Exam.answer(thi, i, key.startsWith("1") ? 2 : 1);
            }
        }
    }

    /**
     * Confirming the end dialog makes the activity restart itself, which followRestart delivers as
     * a new intent to the same instance.
     */
    private static void finish(ActivityController<ThiActivity> controller) {
        ThiActivity thi = controller.get();
        thi.findViewById(R.id.result_panel).performClick();
        AlertDialog dialog = Exam.dialog();
        assertEquals("Bạn muốn kết thúc bài thi ? ", Exam.message(dialog));
        Exam.press(dialog, BUTTON_POSITIVE);
        Exam.followRestart(controller);
    }

    @Test
    public void finishingStoresTheScoreAndOpensTheReview() throws Exception {
        ActivityController<ThiActivity> controller = Exam.open(Exam.testsList("A1"), 2);
        ThiActivity thi = controller.get();
        answer(thi, 3, 2);

        thi.findViewById(R.id.result_panel).performClick();
        // Declining the end dialog leaves the test running, so after one more second the clock
        // reads 14:58 or 14:59.
        Exam.press(Exam.dialog(), BUTTON_NEGATIVE);
        Screen.wait(1000);
        assertTrue(Exam.text(thi.getWindow().getDecorView(), R.id.hint_text).matches("14:5[89]"));

        finish(controller);
        // Index 1 is the second test of the A1 list, the one opened as "Đề số 2".
        TestItem stored = new TestRepository(thi).getTestsByLicense("A1").get(1);
        assertEquals(3, stored.totalTrueQuest);
        assertEquals(1, stored.isFinish);
        // A currentTime of 0 means no remaining time is saved once the test is finished.
        assertEquals(0, stored.currentTime);
        assertEquals(1, ThiActivity.getMode(thi));
        View root = thi.getWindow().getDecorView();
        assertEquals("Đúng : 3", Exam.text(root, R.id.true_text));
        // 20 questions minus 3 right gives 17, so unanswered questions count as wrong along with
        // the 2 wrong ones.
        assertEquals("Sai : 17", Exam.text(root, R.id.false_text));
        // The review runs no clock: no "time is up" comes later.
        int shown = ShadowDialog.getShownDialogs().size();
        // Sixteen minutes is longer than the fifteen-minute clock, so a running timer would have
        // shown a dialog by now.
        Screen.wait(16 * 60 * 1000);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // Below the pass mark (16 of 20 for A1) the list shows the share and "Trượt".
        Exam.back();
        View list = LicensePickerTest.app.get().getWindow().getDecorView();
        // 3 right of 20 is 15%, below the pass mark.
        Screen.text(list, "15%");
        Screen.text(list, "Trượt");
    }

    @Test
    public void aFinishedTestBroughtToTheReviewOfAnotherShowsItsOwnAnswers() {
        MainActivity main = Exam.testsList("A1");
        ActivityController<ThiActivity> controller = Exam.open(main, 2);
        ThiActivity second = controller.get();
        answer(second, 3, 0);
        finish(controller);
        int secondId = ThiActivity.getTestIndex(second);
        // The second test's activity is destroyed so that the next one opened is the only
        // ThiActivity alive.
        controller.pause().stop().destroy();
        Exam.back();

        controller = Exam.open(main, 1);
        finish(controller);
        // The review of the second test is delivered as a new intent to the first test's activity,
        // which must then show the second test's answers rather than its own.
        Intent intent = new Intent(controller.get(), ThiActivity.class);
        intent.putExtra("position_test", 2);
        intent.putExtra("index_test", secondId);
        controller.pause();
        controller.newIntent(intent);
        controller.resume();
        Exam.settle();
        List<Integer> medals = ThiActivity.getGridAdapter(controller.get()).medals;
        // In the second test, indexes 0 and 2 were answered right and index 3 was left blank.
        assertEquals(2, (int) medals.get(0));
        assertEquals(2, (int) medals.get(2));
        assertEquals(0, (int) medals.get(3));
        assertEquals("Đúng : 3", Exam.text(controller.get().getWindow().getDecorView(), R.id.true_text));
    }

    @Test
    public void whenTimeIsUpTheResultIsStoredAndShown() {
        ActivityController<ThiActivity> controller = Exam.open(Exam.testsList("B2"), 1);
        ThiActivity thi = controller.get();
        answer(thi, 2, 0);
        // 1200 seconds runs out the whole clock of this B2 test.
        Screen.wait(1200 * 1000);
        View root = thi.getWindow().getDecorView();
        assertEquals(thi.getString(R.string.time_up), Exam.text(root, R.id.hint_text));
        AlertDialog dialog = Exam.dialog();
        assertEquals("Bạn đã hết giờ làm bài  ", Exam.message(dialog));
        Exam.press(dialog, BUTTON_POSITIVE);
        Exam.followRestart(controller);
        TestItem stored = new TestRepository(thi).getTestsByLicense("B2").get(0);
        assertEquals(2, stored.totalTrueQuest);
        assertEquals(1, stored.isFinish);
        // root was taken before the restart and still serves, because the restart reaches the same
        // activity instance; 30 questions minus 2 right leaves 28 wrong.
        assertEquals("Sai : 28", Exam.text(root, R.id.false_text));
    }

    @Test
    public void theReviewShowsAnswersStatesScoreAndItsPanel() throws Exception {
        ActivityController<ThiActivity> controller = Exam.open(Exam.testsList("A4"), 1);
        ThiActivity thi = controller.get();
        answer(thi, 4, 1);
        finish(controller);
        View root = thi.getWindow().getDecorView();
        List<Integer> medals = ThiActivity.getGridAdapter(thi).medals;
        assertEquals(2, (int) medals.get(0));
        // Index 4 is the single wrong answer, and index 5 was never answered.
        assertEquals(1, (int) medals.get(4));
        assertEquals(0, (int) medals.get(5));

        // The real sleep and the animation time let the review's progress bar and time text reach
        // their final value of 20.
        Thread.sleep(1000);
        Screen.animate(root, 1000);
        assertEquals(20, ((ProgressBar) root.findViewById(R.id.progress_bar)).getProgress());
        assertEquals("20", Exam.text(root, R.id.time_text));
        assertEquals(PanelState.ANCHORED, ThiActivity.getSlidingPanel(thi).getPanelState());
        assertEquals("Đóng", Exam.text(root, R.id.label_mode_text));

        CauHoi wrong = (CauHoi) ThiActivity.getQuestions(thi).get(4);
        ThiActivity.getQuestionPager(thi).setCurrentItem(4);
        Exam.settle();
        View page = Exam.page(thi).getView();
        // A key with several options is shown joined by " và ", so "2,4" reads "Đáp án đúng : 2 và
        // 4".
        assertEquals("Đáp án đúng : " + wrong.trueAnswer.replace(",", " và "), Exam.text(page, R.id.cau_dung));
        assertEquals(wrong.tip, Exam.text(page, R.id.explain));

        // The retry button on the page collapses the panel and turns its label back to "Xem kết
        // quả".
        page.findViewById(R.id.lamlai).performClick();
        Screen.animate(root, 1000);
        assertEquals(PanelState.COLLAPSED, ThiActivity.getSlidingPanel(thi).getPanelState());
        assertEquals("Xem kết quả", Exam.text(root, R.id.label_mode_text));
    }

    @Test
    public void retryClearsTheTestAndStartsItAfresh() throws Exception {
        ActivityController<ThiActivity> controller = Exam.open(Exam.testsList("A2"), 1);
        ThiActivity thi = controller.get();
        int testId = ThiActivity.getTestIndex(thi);
        List<CauHoi> before = ThiActivity.getQuestions(thi);
        int firstId = before.get(0).id;
        answer(thi, 18, 0);
        finish(controller);

        Exam.back();
        View list = LicensePickerTest.app.get().getWindow().getDecorView();
        // 18 right of 20 is 90%, which passes.
        Screen.text(list, "90%");
        Screen.text(list, "Đỗ");

        thi.findViewById(R.id.result_panel).performClick();
        AlertDialog dialog = Exam.dialog();
        assertEquals("Bạn muốn làm lại bài thi ?", Exam.message(dialog));
        // Declining the retry dialog keeps the activity in review mode 1.
        Exam.press(dialog, BUTTON_NEGATIVE);
        assertEquals(1, ThiActivity.getMode(thi));

        thi.findViewById(R.id.result_panel).performClick();
        Exam.press(Exam.dialog(), BUTTON_POSITIVE);
        Thread.sleep(300);
        Exam.settle();
        Screen.animate(thi.getWindow().getDecorView(), 1000);

        // After retry the mode is back to 0, the same 20 questions come in the same order, no
        // correct answers are stored and every medal is 0.
        assertEquals(0, ThiActivity.getMode(thi));
        List<CauHoi> after = ThiActivity.getQuestions(thi);
        assertEquals(20, after.size());
        assertEquals(firstId, after.get(0).id);
        assertEquals(0, new UserAnswerDao(thi).countCorrect(testId));
        for (int medal : ThiActivity.getGridAdapter(thi).medals) {
            assertEquals(0, medal);
        }
        View root = thi.getWindow().getDecorView();
        assertEquals(thi.getString(R.string.text_answer_list), Exam.text(root, R.id.mode_text));
        assertEquals(View.GONE, root.findViewById(R.id.overlay_view).getVisibility());
        // The clock starts again from the full time, so it reads 14 or 15 minutes.
        assertTrue(Exam.text(root, R.id.hint_text).matches("1[45]:[0-9]{2}"));
        assertEquals(View.GONE, Exam.page(thi).getView().findViewById(R.id.correct_layout).getVisibility());

        Exam.back();
        // With its result cleared, the test shows "Làm bài" again in the list.
        Screen.text(list, "Làm bài");
    }
}
