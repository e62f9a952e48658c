/*
 * Reads one row of table DeThiB2 by numeric id into a QuestionItem. It takes the Knqt, Vh,
 * Ktlx_ctsc, Bienbao, Sahinh and Nvvt columns and runs each through AesDecryptor.decrypt. The
 * combined Ktlx_ctsc column lands in the single ktlxCtsc field. The database handle comes from the
 * shared DatabaseHelper at construction.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ExamB2Loader {
    private Context context;
    private SQLiteDatabase database;

    public ExamB2Loader(Context c) {
        this.context = c;
        this.database = DatabaseHelper.getInstance(this.context).database;
    }

    public final QuestionItem loadQuestion(int id) {
        QuestionItem quest = new QuestionItem();
        String sql = "Select * from DeThiB2 where id=" + id;
        Cursor cursor = this.database.rawQuery(sql, null);
        // With no matching row the returned QuestionItem keeps its constructor values. With
        // several rows, the last row's six values are the ones kept.
        if (cursor.moveToFirst()) {
            do {
                String knqt = cursor.getString(cursor.getColumnIndex("Knqt"));
                String vh = cursor.getString(cursor.getColumnIndex("Vh"));
                String ktlxctsc = cursor.getString(cursor.getColumnIndex("Ktlx_ctsc"));
                String bienbao = cursor.getString(cursor.getColumnIndex("Bienbao"));
                String sahinh = cursor.getString(cursor.getColumnIndex("Sahinh"));
                String nvvt = cursor.getString(cursor.getColumnIndex("Nvvt"));
                quest.knqt = AesDecryptor.decrypt(knqt);
                quest.vh = AesDecryptor.decrypt(vh);
                quest.ktlxCtsc = AesDecryptor.decrypt(ktlxctsc);
                quest.bienbao = AesDecryptor.decrypt(bienbao);
                quest.sahinh = AesDecryptor.decrypt(sahinh);
                quest.nvvt = AesDecryptor.decrypt(nvvt);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return quest;
    }
}
