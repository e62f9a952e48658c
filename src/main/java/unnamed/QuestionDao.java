/*
 * Reads questions from the Cauhoi table and writes a user's answer back. Each question group has a
 * flag column (include_A1, include_A2, include_A3A4, include_B1), and every query also filters on
 * question_type. The question getters map each row to a CauHoi, passing content, tip and options
 * through AesDecryptor while copying image, true_answer and user_answer as stored. The matching
 * answer-state getters apply the same filter but return only answer_state, and the count methods
 * tally learned rows. saveAnswer sets the is_learned, answer_state and user_answer columns that
 * these reads return.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syvelix.onthilaixe.DTO.CauHoi;

import java.util.ArrayList;
import java.util.List;

public final class QuestionDao {
	private Context context;
	/**
	 * Shared handle from the DatabaseHelper singleton. This class never opens or closes it, only
	 * the Cursors it creates.
	 */
	public SQLiteDatabase database;

	public QuestionDao(Context context) {
		this.context = context;
		this.database = DatabaseHelper.getInstance(this.context).database;
	}

	// Lay danh sach phan A1
	public List<Integer> getA1AnswerStates(int testType) {
		// Collects one answer_state per row with include_A1=1 and the given question_type, in
		// cursor order. If nothing matches, the list is empty.
		List<Integer> answerStates = new ArrayList<Integer>();
		String sqlCommand = "Select * from Cauhoi where include_A1=1 AND question_type=" + testType;
		Cursor cursorA1 = database.rawQuery(sqlCommand, null);
		// moveToFirst returns false on an empty result, so the do-while body runs only when at
		// least one row exists.
		if (cursorA1.moveToFirst()) {
			do {
				// getColumnIndex returns -1 for a missing column and the getter then throws, so a
				// renamed column fails here rather than yielding a wrong value.
				int answerState = cursorA1.getInt(cursorA1.getColumnIndex("answer_state"));
				answerStates.add(answerState);
			} while (cursorA1.moveToNext());
		}
		// Closing here releases the cursor window. The returned list holds plain Integers and does
		// not depend on the cursor.
		cursorA1.close();
		return answerStates;

	}

	/**
	 * Same row mapping as getA2Questions, filtered on include_A1 as getA1AnswerStates is, so the
	 * two lists line up by position.
	 */
	public List<CauHoi> getA1Questions(int testType) {
		List<CauHoi> questList = new ArrayList<CauHoi>();
		String sqlCommand = "Select * from Cauhoi where include_A1=1 AND question_type=?";
		// The type is passed as a bound argument here, while the other queries in this class
		// concatenate it into the SQL text.
		Cursor cursorA1 = database.rawQuery(sqlCommand, new String[] { String.valueOf(testType) });
		if (cursorA1.moveToFirst()) {
			do {
				CauHoi question = new CauHoi();
				// Each encrypted column goes through AesDecryptor.decrypt, which returns "" when
				// decryption throws. An undecryptable field therefore shows as empty text instead
				// of aborting the whole list.
				question.content = AesDecryptor.decrypt(cursorA1.getString(cursorA1.getColumnIndex("quest_content")));
				// image is kept as stored, without decryption, and is null when the column is
				// NULL.
				question.image = cursorA1.getString(cursorA1.getColumnIndex("image"));
				question.tip = AesDecryptor.decrypt(cursorA1.getString(cursorA1.getColumnIndex("tip")));
				question.option1 = AesDecryptor.decrypt(cursorA1.getString(cursorA1.getColumnIndex("option1")));
				question.option2 = AesDecryptor.decrypt(cursorA1.getString(cursorA1.getColumnIndex("option2")));
				String option3 = cursorA1.getString(cursorA1.getColumnIndex("option3"));
				String option4 = cursorA1.getString(cursorA1.getColumnIndex("option4"));
				// Options 3 and 4 are optional. A null or empty column skips decryption and leaves
				// the CauHoi field as its constructor set it.
				if (option3 != null && !option3.equals(""))
					question.option3 = AesDecryptor.decrypt(option3);
				if (option4 != null && !option4.equals(""))
					question.option4 = AesDecryptor.decrypt(option4);
				// true_answer and user_answer are copied without decryption, unlike the option
				// columns.
				question.trueAnswer = cursorA1.getString(cursorA1.getColumnIndex("true_answer"));
				question.isLearned = cursorA1.getInt(cursorA1.getColumnIndex("is_learned"));
				question.answerState = cursorA1.getInt(cursorA1.getColumnIndex("answer_state"));
				question.userAnswer = cursorA1.getString(cursorA1.getColumnIndex("user_answer"));
				question.id = cursorA1.getInt(cursorA1.getColumnIndex("id"));
				questList.add(question);
			} while (cursorA1.moveToNext());
		}
		cursorA1.close();
		return questList;
	}

	/**
	 * Returns questions flagged include_A2 for the given type. Each row is mapped as in
	 * getA1Questions, except that values are first read into locals and then assigned.
	 */
	public List<CauHoi> getA2Questions(int testType) {
		List<CauHoi> questList = new ArrayList<CauHoi>();
		// For example, testType 2 produces "Select * from Cauhoi where include_A2=1 AND
		// question_type=2".
		String sqlCommand = "Select * from Cauhoi where include_A2=1 AND question_type=" + testType;
		Cursor cursorA2 = database.rawQuery(sqlCommand, null);
		if (cursorA2.moveToFirst()) {
			do {
				String questContent = cursorA2.getString(cursorA2.getColumnIndex("quest_content"));
				String image = cursorA2.getString(cursorA2.getColumnIndex("image"));
				String tip = cursorA2.getString(cursorA2.getColumnIndex("tip"));
				String option1 = cursorA2.getString(cursorA2.getColumnIndex("option1"));
				String option2 = cursorA2.getString(cursorA2.getColumnIndex("option2"));
				String option3 = cursorA2.getString(cursorA2.getColumnIndex("option3"));
				String option4 = cursorA2.getString(cursorA2.getColumnIndex("option4"));
				String trueAnswer = cursorA2.getString(cursorA2.getColumnIndex("true_answer"));
				int questId = cursorA2.getInt(cursorA2.getColumnIndex("id"));
				int isLearned = cursorA2.getInt(cursorA2.getColumnIndex("is_learned"));
				int answerState = cursorA2.getInt(cursorA2.getColumnIndex("answer_state"));
				String userAnswer = cursorA2.getString(cursorA2.getColumnIndex("user_answer"));
				CauHoi question = new CauHoi();
				question.content = AesDecryptor.decrypt(questContent);
				question.image = image;
				question.tip = AesDecryptor.decrypt(tip);
				question.option1 = AesDecryptor.decrypt(option1);
				question.option2 = AesDecryptor.decrypt(option2);
				if (option3 != null && !option3.equals(""))
					question.option3 = AesDecryptor.decrypt(option3);
				if (option4 != null && !option4.equals(""))
					question.option4 = AesDecryptor.decrypt(option4);
				question.trueAnswer = trueAnswer;
				question.isLearned = isLearned;
				question.answerState = answerState;
				question.userAnswer = userAnswer;
				// id is read from the row, so callers can pass it to saveAnswer or
				// getQuestionById.
				question.id = questId;
				questList.add(question);
			} while (cursorA2.moveToNext());

		}
		cursorA2.close();
		return questList;
	}

	// Lay danh sach trang thai cau hoi (loai A2)
	public List<Integer> getA2AnswerStates(int testType) {
		// Returns answer_state for each include_A2 row of the type, using the same filter as
		// getA2Questions, so both lists have equal size on unchanged data.
		List<Integer> answerStates = new ArrayList<Integer>();
		String sqlCommand = "Select * from Cauhoi where include_A2=1 AND question_type=" + testType;
		Cursor cursorA2 = database.rawQuery(sqlCommand, null);
		if (cursorA2.moveToFirst()) {
			do {
				int answerState = cursorA2.getInt(cursorA2.getColumnIndex("answer_state"));
				answerStates.add(answerState);
			} while (cursorA2.moveToNext());
		}
		cursorA2.close();
		return answerStates;

	}

	/**
	 * Counts rows of the type that have both is_learned=1 and include_A2=1. For example, 7 such
	 * rows return 7.
	 */
	public Integer countA2Learned(int testType) {
		String sqlCommand = "Select count(is_learned) AS TotalLearned from Cauhoi where is_learned=1 AND question_type="
				+ testType + " AND include_A2=1";
		Cursor cursorA2 = database.rawQuery(sqlCommand, null);
		int learned = 0;
		// An aggregate without GROUP BY always yields exactly one row, so the loop runs once and
		// the 0 default is only a fallback.
		if (cursorA2.moveToFirst()) {
			do {
				learned = cursorA2.getInt(cursorA2.getColumnIndex("TotalLearned"));

			} while (cursorA2.moveToNext());
		}
		cursorA2.close();
		// The int is autoboxed to Integer on return, so this method never returns null.
		return learned;

	}

	/**
	 * Returns questions flagged include_A3A4 for the given type, mapped field by field as in
	 * getA2Questions.
	 */
	public List<CauHoi> getA3A4Questions(int testType) {

		List<CauHoi> questList = new ArrayList<CauHoi>();
		String sqlCommand = "Select * from Cauhoi where include_A3A4=1 AND question_type=" + testType;
		// A testType with no matching rows just produces an empty list, not an error.
		Cursor cursorA3A4 = database.rawQuery(sqlCommand, null);
		if (cursorA3A4.moveToFirst()) {
			do {
				String questContent = cursorA3A4.getString(cursorA3A4.getColumnIndex("quest_content"));
				String image = cursorA3A4.getString(cursorA3A4.getColumnIndex("image"));
				String tip = cursorA3A4.getString(cursorA3A4.getColumnIndex("tip"));
				String option1 = cursorA3A4.getString(cursorA3A4.getColumnIndex("option1"));
				String option2 = cursorA3A4.getString(cursorA3A4.getColumnIndex("option2"));
				String option3 = cursorA3A4.getString(cursorA3A4.getColumnIndex("option3"));
				String option4 = cursorA3A4.getString(cursorA3A4.getColumnIndex("option4"));
				String trueAnswer = cursorA3A4.getString(cursorA3A4.getColumnIndex("true_answer"));
				int questId = cursorA3A4.getInt(cursorA3A4.getColumnIndex("id"));
				int isLearned = cursorA3A4.getInt(cursorA3A4.getColumnIndex("is_learned"));
				int answerState = cursorA3A4.getInt(cursorA3A4.getColumnIndex("answer_state"));
				String userAnswer = cursorA3A4.getString(cursorA3A4.getColumnIndex("user_answer"));
				CauHoi question = new CauHoi();
				question.content = AesDecryptor.decrypt(questContent);
				question.image = image;
				question.tip = AesDecryptor.decrypt(tip);
				question.option1 = AesDecryptor.decrypt(option1);
				question.option2 = AesDecryptor.decrypt(option2);
				if (option3 != null && !option3.equals(""))
					question.option3 = AesDecryptor.decrypt(option3);
				if (option4 != null && !option4.equals(""))
					question.option4 = AesDecryptor.decrypt(option4);
				question.trueAnswer = trueAnswer;
				question.isLearned = isLearned;
				question.answerState = answerState;
				question.userAnswer = userAnswer;
				question.id = questId;

				questList.add(question);
			} while (cursorA3A4.moveToNext());
		}
		cursorA3A4.close();
		return questList;
	}

	// Lay danh sach trang thai cau hoi (loai A3, A4)
	public List<Integer> getA3A4AnswerStates(int testType) {
		// Returns answer_state for each include_A3A4 row of the type, in the same row order the
		// cursor delivers.
		List<Integer> answerStates = new ArrayList<Integer>();
		String sqlCommand = "Select * from Cauhoi where include_A3A4=1 AND question_type=" + testType;
		Cursor cursorA3A4 = database.rawQuery(sqlCommand, null);
		if (cursorA3A4.moveToFirst()) {
			do {
				int answerState = cursorA3A4.getInt(cursorA3A4.getColumnIndex("answer_state"));
				answerStates.add(answerState);
			} while (cursorA3A4.moveToNext());
		}
		cursorA3A4.close();
		return answerStates;

	}

	// Tinh tong so cau hoi da hoc cho phan A3, A4
	public Integer countA3A4Learned(int testType) {
		// Uses the same count as countA2Learned but over include_A3A4 rows. For example, type 1
		// with 12 learned A3A4 rows returns 12.
		String sqlCommand = "Select count(is_learned) AS TotalLearned from Cauhoi where is_learned=1 AND question_type="
				+ testType + " AND include_A3A4=1";
		Cursor cursorA3A4 = database.rawQuery(sqlCommand, null);
		int learned = 0;
		if (cursorA3A4.moveToFirst()) {
			do {
				learned = cursorA3A4.getInt(cursorA3A4.getColumnIndex("TotalLearned"));

			} while (cursorA3A4.moveToNext());
		}
		cursorA3A4.close();
		return learned;

	}

	/**
	 * Returns questions flagged include_B1 for the given type, decrypted and mapped like the other
	 * group getters.
	 */
	public List<CauHoi> getB1Questions(int testType) {
		List<CauHoi> questList = new ArrayList<CauHoi>();
		String sqlCommand = "Select * from Cauhoi where include_B1=1 AND question_type=" + testType;
		Cursor cursorB1 = database.rawQuery(sqlCommand, null);
		if (cursorB1.moveToFirst()) {
			do {
				String questContent = cursorB1.getString(cursorB1.getColumnIndex("quest_content"));
				String image = cursorB1.getString(cursorB1.getColumnIndex("image"));
				String tip = cursorB1.getString(cursorB1.getColumnIndex("tip"));
				String option1 = cursorB1.getString(cursorB1.getColumnIndex("option1"));
				String option2 = cursorB1.getString(cursorB1.getColumnIndex("option2"));
				String option3 = cursorB1.getString(cursorB1.getColumnIndex("option3"));
				String option4 = cursorB1.getString(cursorB1.getColumnIndex("option4"));
				String trueAnswer = cursorB1.getString(cursorB1.getColumnIndex("true_answer"));
				int questId = cursorB1.getInt(cursorB1.getColumnIndex("id"));
				int isLearned = cursorB1.getInt(cursorB1.getColumnIndex("is_learned"));
				int answerState = cursorB1.getInt(cursorB1.getColumnIndex("answer_state"));
				String userAnswer = cursorB1.getString(cursorB1.getColumnIndex("user_answer"));
				CauHoi question = new CauHoi();
				question.content = AesDecryptor.decrypt(questContent);
				question.image = image;
				question.tip = AesDecryptor.decrypt(tip);
				question.option1 = AesDecryptor.decrypt(option1);
				question.option2 = AesDecryptor.decrypt(option2);
				// As in the other getters, an empty or null option3/option4 is left undecrypted.
				if (option3 != null && !option3.equals(""))
					question.option3 = AesDecryptor.decrypt(option3);
				if (option4 != null && !option4.equals(""))
					question.option4 = AesDecryptor.decrypt(option4);
				question.trueAnswer = trueAnswer;
				question.isLearned = isLearned;
				question.answerState = answerState;
				question.userAnswer = userAnswer;
				question.id = questId;

				questList.add(question);
			} while (cursorB1.moveToNext());
		}
		cursorB1.close();
		return questList;
	}

	// Lay danh sach trang thai cau hoi (loai B1)
	public List<Integer> getB1AnswerStates(int testType) {
		// Returns answer_state for each include_B1 row of the type, using the same filter as
		// getB1Questions.
		List<Integer> answerStates = new ArrayList<Integer>();
		String sqlCommand = "Select * from Cauhoi where include_B1=1 AND question_type=" + testType;
		Cursor cursorB1 = database.rawQuery(sqlCommand, null);
		if (cursorB1.moveToFirst()) {
			do {
				int answerState = cursorB1.getInt(cursorB1.getColumnIndex("answer_state"));
				answerStates.add(answerState);
			} while (cursorB1.moveToNext());
		}
		cursorB1.close();
		return answerStates;

	}

	// Tinh tong so cau hoi da hoc cho phan B1
	public Integer countB1Learned(int testType) {
		// Counts learned include_B1 rows of the type. The single aggregate row is read by the loop
		// below, and 0 is kept only if no row comes back.
		String sqlCommand = "Select count(is_learned) AS TotalLearned from Cauhoi where is_learned=1 AND question_type="
				+ testType + " AND include_B1=1";
		Cursor cursorB1 = database.rawQuery(sqlCommand, null);
		int learned = 0;
		if (cursorB1.moveToFirst()) {
			do {
				learned = cursorB1.getInt(cursorB1.getColumnIndex("TotalLearned"));

			} while (cursorB1.moveToNext());
		}
		cursorB1.close();
		return learned;

	}

	// Lay danh sach cau hoi theo loai cau hoi
	public List<CauHoi> getQuestionsByType(int typeId) {
		// Returns every row of the type regardless of the include_* flags, so a question that
		// belongs to several groups appears only once.
		List<CauHoi> questList = new ArrayList<CauHoi>();
		String sqlCommand = "Select * from Cauhoi where question_type=" + typeId;
		Cursor cursorA1 = database.rawQuery(sqlCommand, null);
		if (cursorA1.moveToFirst()) {
			do {
				String questContent = cursorA1.getString(cursorA1.getColumnIndex("quest_content"));
				String image = cursorA1.getString(cursorA1.getColumnIndex("image"));
				String tip = cursorA1.getString(cursorA1.getColumnIndex("tip"));
				String option1 = cursorA1.getString(cursorA1.getColumnIndex("option1"));
				String option2 = cursorA1.getString(cursorA1.getColumnIndex("option2"));
				String option3 = cursorA1.getString(cursorA1.getColumnIndex("option3"));
				String option4 = cursorA1.getString(cursorA1.getColumnIndex("option4"));
				String trueAnswer = cursorA1.getString(cursorA1.getColumnIndex("true_answer"));
				int questId = cursorA1.getInt(cursorA1.getColumnIndex("id"));
				int isLearned = cursorA1.getInt(cursorA1.getColumnIndex("is_learned"));
				int answerState = cursorA1.getInt(cursorA1.getColumnIndex("answer_state"));
				String userAnswer = cursorA1.getString(cursorA1.getColumnIndex("user_answer"));
				CauHoi question = new CauHoi();
				question.content = AesDecryptor.decrypt(questContent);
				question.image = image;
				question.tip = AesDecryptor.decrypt(tip);
				question.option1 = AesDecryptor.decrypt(option1);
				question.option2 = AesDecryptor.decrypt(option2);
				// Only null is tested here, so an empty option3 or option4 string is still passed
				// to decrypt, unlike in the other getters.
				if (option3 != null)
					question.option3 = AesDecryptor.decrypt(option3);
				if (option4 != null)
					question.option4 = AesDecryptor.decrypt(option4);
				question.trueAnswer = trueAnswer;
				question.isLearned = isLearned;
				question.answerState = answerState;
				question.userAnswer = userAnswer;
				question.id = questId;

				questList.add(question);
			} while (cursorA1.moveToNext());
		}
		cursorA1.close();
		return questList;
	}

	/**
	 * Returns answer_state for every row of the given question_type, ignoring group flags, which
	 * is the same filter getQuestionsByType uses.
	 */
	public List<Integer> getAnswerStatesByType(int typeId) {

		List<Integer> answerStates = new ArrayList<Integer>();
		String sqlCommand = "Select * from Cauhoi where question_type=" + typeId;
		Cursor cursorA1 = database.rawQuery(sqlCommand, null);
		if (cursorA1.moveToFirst()) {
			do {
				int answerState = cursorA1.getInt(cursorA1.getColumnIndex("answer_state"));
				answerStates.add(answerState);
			} while (cursorA1.moveToNext());
		}
		cursorA1.close();
		return answerStates;

	}

	/**
	 * Records an answer. is_learned becomes 1 whatever answerState is, so every saved answer adds
	 * to the count*Learned totals.
	 */
	public void saveAnswer(int qid, int answerState, String answer) {

		ContentValues values = new ContentValues();
		values.put("is_learned", 1);
		values.put("answer_state", answerState);
		values.put("user_answer", answer);
		// Matches on id through a bound argument. An unknown qid updates zero rows without error,
		// and the row count that update returns is not used.
		database.update("Cauhoi", values, "id=?", new String[] { String.valueOf(qid) });

	}

	/**
	 * Loads one question by id. When no row matches, it returns the freshly constructed CauHoi
	 * with its default fields, id included, rather than null.
	 */
	public CauHoi getQuestionById(int qid) {
		CauHoi question = new CauHoi();
		String sqlCommand = "Select * from Cauhoi where id=" + qid;
		Cursor cursor = database.rawQuery(sqlCommand, null);
		// If several rows shared this id, the loop would leave the values of the last one read in
		// question.
		if (cursor.moveToFirst()) {
			do {
				String questContent = cursor.getString(cursor.getColumnIndex("quest_content"));
				String image = cursor.getString(cursor.getColumnIndex("image"));
				String tip = cursor.getString(cursor.getColumnIndex("tip"));
				String option1 = cursor.getString(cursor.getColumnIndex("option1"));
				String option2 = cursor.getString(cursor.getColumnIndex("option2"));
				String option3 = cursor.getString(cursor.getColumnIndex("option3"));
				String option4 = cursor.getString(cursor.getColumnIndex("option4"));
				String trueAnswer = cursor.getString(cursor.getColumnIndex("true_answer"));
				int answerState = cursor.getInt(cursor.getColumnIndex("answer_state"));
				String userAnswer = cursor.getString(cursor.getColumnIndex("user_answer"));
				int isLearned = cursor.getInt(cursor.getColumnIndex("is_learned"));
				question.content = AesDecryptor.decrypt(questContent);
				question.image = image;
				question.tip = AesDecryptor.decrypt(tip);
				question.option1 = AesDecryptor.decrypt(option1);
				question.option2 = AesDecryptor.decrypt(option2);
				if (option3 != null && !option3.equals(""))
					question.option3 = AesDecryptor.decrypt(option3);
				if (option4 != null && !option4.equals(""))
					question.option4 = AesDecryptor.decrypt(option4);
				question.trueAnswer = trueAnswer;
				question.isLearned = isLearned;
				question.answerState = answerState;
				question.userAnswer = userAnswer;
				// id is taken from the qid argument rather than read from the row.
				question.id = qid;
			} while (cursor.moveToNext());

		}
		cursor.close();
		return question;
	}
}
