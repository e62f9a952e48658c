/*
 * Builds the topic list for a license from table OnThi. Each row's chude column is run through
 * AesDecryptor.decrypt, and its socau column becomes count. The license is echoed into value, and
 * a fixed ad-slot entry is inserted second.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class TopicLoader {
    private Context context;
    private SQLiteDatabase database;

    public TopicLoader(Context c) {
        this.context = c;
        this.database = DatabaseHelper.getInstance(this.context).database;
    }

    public final List<LabeledValue> loadTopics(String licenseType) {
        List<LabeledValue> topics = new ArrayList<>();
        String sql = "Select * from OnThi where loaibang like ?";
        // The license is used as a LIKE pattern, so any % or _ in it act as wildcards, and SQLite
        // LIKE ignores ASCII case.
        Cursor cursor = this.database.rawQuery(sql, new String[]{String.valueOf(licenseType)});
        if (cursor.moveToFirst()) {
            do {
                String topicName = cursor.getString(cursor.getColumnIndex("chude"));
                int socau = cursor.getInt(cursor.getColumnIndex("socau"));
                LabeledValue topic = new LabeledValue();
                topic.label = AesDecryptor.decrypt(topicName);
                topic.count = socau;
                topic.value = licenseType;
                topics.add(topic);
            } while (cursor.moveToNext());
        }
        // Placeholder entry at position 1, reserved for an ad slot
        LabeledValue adSlot = new LabeledValue();
        adSlot.label = "For Ads";
        adSlot.value = "A";
        adSlot.count = 10;
        // A license with no topic rows gets no ad slot either.
        if (!topics.isEmpty()) {
            // Inserts after the first topic: for topics [T0, T1, T2] the list becomes [T0, ad, T1,
            // T2], and a single topic gives [T0, ad].
            topics.add(1, adSlot);
        }
        cursor.close();
        return topics;
    }
}
