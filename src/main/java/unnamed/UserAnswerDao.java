/*
 * Reads per-test answer records from the UserAnswer table, keyed by testid and questionid. It can
 * return a full record, only its state_answer, the number of records for a test-question pair, or
 * the number of a test's records whose state_answer is 2.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syvelix.onthilaixe.DTO.UserAnswerDTO;

public final class UserAnswerDao {

    private Context context;
    public SQLiteDatabase database;

    public UserAnswerDao(Context context)
    {
        this.context=context;
        this.database= DatabaseHelper.getInstance(this.context).database;
    }

    /**
     * Fills a UserAnswerDTO from the row for this test and question. With no row, the DTO keeps
     * its constructed defaults, and with several rows the last one read wins.
     */
    public UserAnswerDTO getUserAnswer(int testId,int qid)
    {
        UserAnswerDTO userAnswerDTO=new UserAnswerDTO();
        String sqlCommand = "Select * from UserAnswer where testid=" + testId+" AND questionid="+qid;


        Cursor cursor = this.database.rawQuery(sqlCommand, null);


        if (cursor.moveToFirst())
        {
            do
            {
                String userAnswer = cursor.getString(cursor.getColumnIndex("user_answer"));

                String corAnswer=cursor.getString(cursor.getColumnIndex("true_answer"));

                int ansResult=cursor.getInt(cursor.getColumnIndex("state_answer"));

                userAnswerDTO.userAnswer=userAnswer;

                userAnswerDTO.trueAnswer=corAnswer;
                userAnswerDTO.stateAnswer =ansResult;

            } while (cursor.moveToNext());
        }
       cursor.close();

        return  userAnswerDTO;

    }

    /**
     * Counts a test's rows with state_answer=2. For example, 18 such rows return 18, and a test
     * with no rows returns 0.
     */
    public  int countCorrect(int testId)
    {
        String sqlCommand="Select count(state_answer) AS TotalQuest from UserAnswer where " +
                "testid="+testId+" AND state_answer=2";
        Cursor cursor=database.rawQuery(sqlCommand,null);
        int count=0;
        if(cursor.moveToFirst()) {

            do
            {
               count=cursor.getInt(cursor.getColumnIndex("TotalQuest"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return count;

    }



    public int countAnswersForQuestion(int testId,int questId)
    {
        String sqlCommand = "Select count(*) from UserAnswer where questionid=" + questId + " AND testid=" + testId;

        Cursor cursor=this.database.rawQuery(sqlCommand,null);
        // count(*) always produces exactly one row, so moveToFirst lands on it without a check and
        // column 0 holds the count.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Returns the state_answer of the last matching row, or 0 when the test has no row for that
     * question.
     */
    public int getAnswerState(int testId,int questId)
    {
        String sqlCommand = "Select * from UserAnswer where questionid=" + questId + " AND testid=" + testId;

        Cursor cursor = this.database.rawQuery(sqlCommand, null);

        int ansResult = 0;

        if (cursor.moveToFirst())
        {
            do
            {
                ansResult = cursor.getInt(cursor.getColumnIndex("state_answer"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return ansResult;

    }
}
