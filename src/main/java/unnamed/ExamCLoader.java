/*
 * Reads one row of table DeThiC by numeric id into a QuestionItem, using the same six columns as
 * the B2 loader. Those columns are Knqt, Vh, Ktlx_ctsc, Bienbao, Sahinh and Nvvt, each run through
 * AesDecryptor.decrypt. Ktlx_ctsc is stored in ktlxCtsc, and the database handle comes from the
 * shared DatabaseHelper at construction.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ExamCLoader {
    private Context context;
    private SQLiteDatabase database;

    public ExamCLoader(Context c) {
        this.context = c;
        this.database = DatabaseHelper.getInstance(this.context).database;
    }

    public final QuestionItem loadQuestion(int id) {
        QuestionItem quest = new QuestionItem();
        String sql = "Select * from DeThiC where id=" + id;
        Cursor cursor = this.database.rawQuery(sql, null);
        // An unknown id yields the QuestionItem exactly as constructed. When several rows match,
        // each overwrites the fields and the last one is returned.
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
