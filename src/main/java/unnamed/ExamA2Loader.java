/*
 * Reads one row of table DeThiA2 by numeric id into a QuestionItem, passing its Knqt_vh, Bienbao
 * and Sahinh columns through AesDecryptor.decrypt. Knqt_vh goes into the knqt field. The database
 * handle is taken once, at construction, from the shared DatabaseHelper.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ExamA2Loader {
    private Context context;
    private SQLiteDatabase database;

    public ExamA2Loader(Context c) {
        this.context = c;
        this.database = DatabaseHelper.getInstance(this.context).database;
    }

    public final QuestionItem loadQuestion(int id) {
        QuestionItem quest = new QuestionItem();
        String sql = "Select * from DeThiA2 where id=" + id;
        Cursor cursor = this.database.rawQuery(sql, null);
        // With no matching row the loop is skipped and the QuestionItem comes back as its
        // constructor left it. With several rows, each one overwrites the fields, so the last
        // row's values win.
        if (cursor.moveToFirst()) {
            do {
                String knqtVh = cursor.getString(cursor.getColumnIndex("Knqt_vh"));
                String bienbao = cursor.getString(cursor.getColumnIndex("Bienbao"));
                String sahinh = cursor.getString(cursor.getColumnIndex("Sahinh"));
                quest.knqt = AesDecryptor.decrypt(knqtVh);
                quest.bienbao = AesDecryptor.decrypt(bienbao);
                quest.sahinh = AesDecryptor.decrypt(sahinh);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return quest;
    }
}
