/*
 * Reads and updates rows of the Test table through the shared DatabaseHelper database.
 * getTestsByLicense builds TestItem objects for one license. updateResult and updateCurrentTime
 * write columns of a single row chosen by id. getFinishState and getCurrentTime read one column
 * back by id, falling back to 0 when no row exists.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class TestRepository {

    private Context context;
    public SQLiteDatabase database;

    public TestRepository(Context c) {
        this.context = c;
        this.database = DatabaseHelper.getInstance(this.context).database;
    }

    /**
     * Returns an empty list, never null, when no row has this license. Otherwise it returns one
     * TestItem per row, in cursor order.
     */
    public final List<TestItem> getTestsByLicense(String licenseType) {
        List<TestItem> tests = new ArrayList<>();
        String sql = "Select * from Test where license =?";
        // The license is bound as a parameter. A null argument becomes the text "null" through
        // String.valueOf, so it matches no real license rather than failing.
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(licenseType)});
        if (cursor.moveToFirst()) {
            do {
                int testName = cursor.getInt(cursor.getColumnIndex("test_name"));
                int totalTime = cursor.getInt(cursor.getColumnIndex("total_time"));
                int currentQuest = cursor.getInt(cursor.getColumnIndex("current_quest"));
                int currentTime = cursor.getInt(cursor.getColumnIndex("current_time"));
                int totalTrueQuest = cursor.getInt(cursor.getColumnIndex("total_truequest"));
                int isFinish = cursor.getInt(cursor.getColumnIndex("is_finish"));
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                TestItem test = new TestItem();
                test.testName = testName;
                // The license is copied from the argument, not read from the row.
                test.license = licenseType;
                test.totalTime = totalTime;
                test.currentQuest = currentQuest;
                test.currentTime = currentTime;
                test.totalTrueQuest = totalTrueQuest;
                test.isFinish = isFinish;
                test.id = id;
                tests.add(test);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return tests;
    }

    /**
     * Writes only total_truequest and is_finish. An id with no row updates nothing, and the
     * affected-row count from update is discarded.
     */
    public final void updateResult(int testId, int trueQuestions, int isFinish) {
        ContentValues values = new ContentValues();
        values.put("total_truequest", trueQuestions);
        values.put("is_finish", isFinish);
        database.update("Test", values, "id=?", new String[]{String.valueOf(testId)});
    }

    /**
     * Like updateResult, an unmatched id leaves the table unchanged without any signal to the
     * caller.
     */
    public final void updateCurrentTime(int testId, int currentTime) {
        ContentValues values = new ContentValues();
        values.put("current_time", currentTime);
        database.update("Test", values, "id=?", new String[]{String.valueOf(testId)});
    }

    /**
     * Returns 0 when no row has this id, the same value a stored 0 gives, so callers cannot tell
     * the two apart.
     */
    public final int getFinishState(int testId) {
        int finishState = 0;
        String sql = "Select * from Test where id=" + testId;
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                finishState = cursor.getInt(cursor.getColumnIndex("is_finish"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return finishState;
    }

    /**
     * Falls back to 0 for an unknown id. With several matching rows, the last row's current_time
     * is returned.
     */
    public final int getCurrentTime(int testId) {
        int currentTime = 0;
        String sql = "Select * from Test where id=" + testId;
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                currentTime = cursor.getInt(cursor.getColumnIndex("current_time"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return currentTime;
    }
}
