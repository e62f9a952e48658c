/*
 * Reads one row of table DeThiB1 by numeric id into a QuestionItem. It takes six separate columns,
 * Knqt, Vh, Ktlx, Ctsc, Bienbao and Sahinh, and runs each through AesDecryptor.decrypt into the
 * same-named field. The database handle comes from the shared DatabaseHelper at construction.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ExamB1Loader {
    private Context context;
    private SQLiteDatabase database;

    public ExamB1Loader(Context c) {
        this.context = c;
        this.database = DatabaseHelper.getInstance(this.context).database;
    }

    public final QuestionItem loadQuestion(int id) {
        QuestionItem quest = new QuestionItem();
        String sql = "Select * from DeThiB1 where id=" + id;
        Cursor cursor = this.database.rawQuery(sql, null);
        // An id with no row leaves the QuestionItem as constructed. Each further matching row
        // overwrites all six fields, so only the last row survives.
        if (cursor.moveToFirst()) {
            do {
                String knqt = cursor.getString(cursor.getColumnIndex("Knqt"));
                String vh = cursor.getString(cursor.getColumnIndex("Vh"));
                String ktlx = cursor.getString(cursor.getColumnIndex("Ktlx"));
                String ctsc = cursor.getString(cursor.getColumnIndex("Ctsc"));
                String bienbao = cursor.getString(cursor.getColumnIndex("Bienbao"));
                String sahinh = cursor.getString(cursor.getColumnIndex("Sahinh"));
                quest.knqt = AesDecryptor.decrypt(knqt);
                quest.vh = AesDecryptor.decrypt(vh);
                quest.ktlx = AesDecryptor.decrypt(ktlx);
                quest.ctsc = AesDecryptor.decrypt(ctsc);
                quest.bienbao = AesDecryptor.decrypt(bienbao);
                quest.sahinh = AesDecryptor.decrypt(sahinh);
            } while (cursor.moveToNext());
        }
        // The cursor is closed on both paths, matched or not, before the item is returned.
        cursor.close();
        return quest;
    }
}
