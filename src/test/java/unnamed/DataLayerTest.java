/*
 * Exercises the data classes against the database that DatabaseHelper opens: AesDecryptor's result
 * on failure, the exam loaders' ";"-separated id lists, QuestionDao's matching question and state
 * lists and its learned counts, and UserAnswerDao's counts per test. Before each test the static
 * instance of DatabaseHelper is cleared, so the helper opens again for the current application
 * context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import com.syvelix.onthilaixe.DTO.CauHoi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** The rules the screens rest on, through the shipped database as DatabaseHelper opens it. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private Context context;

    @Before
    public void openShippedDatabase() throws Exception {
        // Clearing the private static instance by reflection makes the next helper use this test's
        // application.
        Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void decryptGivesEmptyTextForWhatItCannotDecrypt() {
        // Text that is not base64, well-formed base64 that still fails to decrypt, and null all
        // give an empty string instead of an exception.
        assertEquals("", AesDecryptor.decrypt("not base64 at all"));
        assertEquals("", AesDecryptor.decrypt("AAAAAAAAAAAAAAAAAAAAAA=="));
        assertEquals("", AesDecryptor.decrypt(null));
    }

    @Test
    public void examLoadersReadTheirTablesIdLists() {
        // Each loader returns one QuestionItem for a test id, with a ";"-separated id list per
        // group. A2 test 1 has 10 ids in knqt and no nvvt list, while the B1, B2 and C tests sum
        // to 30 ids over their six lists.
        QuestionItem a2 = new ExamA2Loader(context).loadQuestion(1);
        assertEquals(10, a2.knqt.split(";").length);
        assertNull(a2.nvvt);
        QuestionItem a34 = new ExamA3A4Loader(context).loadQuestion(2);
        assertEquals(2, a34.nvvt.split(";").length);
        QuestionItem b1 = new ExamB1Loader(context).loadQuestion(1);
        assertEquals(30, count(b1.knqt, b1.vh, b1.ktlx, b1.ctsc, b1.bienbao, b1.sahinh));
        QuestionItem b2 = new ExamB2Loader(context).loadQuestion(1);
        assertEquals(30, count(b2.knqt, b2.vh, b2.ktlxCtsc, b2.bienbao, b2.sahinh, b2.nvvt));
        QuestionItem c = new ExamCLoader(context).loadQuestion(2);
        assertEquals(30, count(c.knqt, c.vh, c.ktlxCtsc, c.bienbao, c.sahinh, c.nvvt));
        // A test that does not exist leaves the lists unset.
        assertNull(new ExamB2Loader(context).loadQuestion(99).knqt);
    }

    /**
     * Sums the ";"-separated entries over the lists. Each list must be non-null, and an empty
     * string still counts as one entry because split returns one empty element.
     */
    private static int count(String... lists) {
        int n = 0;
        for (String list : lists) {
            n += list.split(";").length;
        }
        return n;
    }

    @Test
    public void questionListsLineUpWithAnswerStatesAndLearnedCountsFollowSaveAnswer() {
        // For each type id the answer-state list has one entry per question, so both lists line up
        // by position; type 44 has no B1 questions.
        QuestionDao dao = new QuestionDao(context);
        List<CauHoi> a2 = dao.getA2Questions(48);
        assertEquals(dao.getA2AnswerStates(48).size(), a2.size());
        assertEquals(dao.getB1AnswerStates(46).size(), dao.getB1Questions(46).size());
        assertEquals(dao.getA3A4AnswerStates(44).size(), dao.getA3A4Questions(44).size());
        assertEquals(dao.getAnswerStatesByType(47).size(), dao.getQuestionsByType(47).size());
        assertTrue(dao.getB1Questions(44).isEmpty());
        assertTrue(a2.get(0).content.startsWith("Câu "));
        assertEquals(0, (int) dao.countA2Learned(48));

        // After saving one answer with state 2 and one with state 1, the A2 count for 48 is 2, so
        // a learned count includes the state-1 answer too. The A3A4 count for 48 moves with it,
        // and B1 for 43 stays 0. The second question reads back state 1 with "3".
        dao.saveAnswer(a2.get(0).id, 2, a2.get(0).trueAnswer);
        dao.saveAnswer(a2.get(1).id, 1, "3");
        assertEquals(2, (int) dao.countA2Learned(48));
        assertEquals(2, (int) dao.countA3A4Learned(48));
        assertEquals(0, (int) dao.countB1Learned(43));
        CauHoi saved = dao.getQuestionById(a2.get(1).id);
        assertEquals(1, saved.answerState);
        assertEquals("3", saved.userAnswer);
        assertEquals(1, (int) dao.getA2AnswerStates(48).get(1));
    }

    @Test
    public void userAnswersCountOnlyCorrectOnesOfTheirTest() {
        // Test 5 gets states 2, 2, 1 and 3 on questions 1 to 4, and test 6 gets one state-2 row.
        // countCorrect(5) is 2, so only state 2 counts and only rows of test 5; a question with no
        // row gives state 0.
        UserAnswerDao dao = new UserAnswerDao(context);
        insert(dao, 5, 1, 2);
        insert(dao, 5, 2, 2);
        insert(dao, 5, 3, 1);
        insert(dao, 5, 4, 3);
        insert(dao, 6, 1, 2);
        assertEquals(2, dao.countCorrect(5));
        assertEquals(1, dao.countAnswersForQuestion(5, 3));
        assertEquals(3, dao.getAnswerState(5, 4));
        assertEquals(0, dao.getAnswerState(5, 9));
        assertEquals(1, dao.getUserAnswer(5, 3).stateAnswer);
    }

    /**
     * Writes a row through the DAO's database handle straight into UserAnswer, with both answers
     * fixed to "1" so that only the test, the question and the state vary.
     */
    private static void insert(UserAnswerDao dao, int test, int question, int state) {
        ContentValues values = new ContentValues();
        values.put("testid", test);
        values.put("questionid", question);
        values.put("true_answer", "1");
        values.put("user_answer", "1");
        values.put("state_answer", state);
        dao.database.insert("UserAnswer", null, values);
    }
}
