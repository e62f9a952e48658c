/*
 * Reads one row of table DeThiA3A4 by numeric id into a QuestionItem. It passes the Knqt_vh,
 * Bienbao, Sahinh and Nvvt columns through AesDecryptor.decrypt, storing Knqt_vh in the knqt
 * field. The database handle comes from the shared DatabaseHelper when the loader is constructed.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ExamA3A4Loader {
    private Context context;
    private SQLiteDatabase database;

    public ExamA3A4Loader(Context c) {
        this.context = c;
        this.database = DatabaseHelper.getInstance(this.context).database;
    }

    public final QuestionItem loadQuestion(int id) {
        QuestionItem quest = new QuestionItem();
        String sql = "Select * from DeThiA3A4 where id=" + id;
        Cursor cursor = this.database.rawQuery(sql, null);
        // If no row has this id, the QuestionItem is returned untouched from its constructor. If
        // several rows match, the last one read overwrites all four fields.
        if (cursor.moveToFirst()) {
            do {
                String knqtVh = cursor.getString(cursor.getColumnIndex("Knqt_vh"));
                String bienbao = cursor.getString(cursor.getColumnIndex("Bienbao"));
                String sahinh = cursor.getString(cursor.getColumnIndex("Sahinh"));
                String nvvt = cursor.getString(cursor.getColumnIndex("Nvvt"));
                quest.knqt = AesDecryptor.decrypt(knqtVh);
                quest.bienbao = AesDecryptor.decrypt(bienbao);
                quest.sahinh = AesDecryptor.decrypt(sahinh);
                quest.nvvt = AesDecryptor.decrypt(nvvt);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return quest;
    }
}
