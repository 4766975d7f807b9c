/*
 * SQLiteOpenHelper that builds a schema only for the temp.sqlite file under
 * PdfStorage.databaseDir. On first creation it adds three tables: exam history, question notes and
 * marks, and per-question answer history. Any other database name gets no tables, and onUpgrade
 * changes nothing.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ExamDatabaseHelper extends SQLiteOpenHelper {
    public ExamDatabaseHelper(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory, int i) {
        super(context, str, cursorFactory, i);
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        // Compares the full path string, so a helper opened with any other name, or with a
        // differently written path, creates an empty database.
        if (getDatabaseName().equals(PdfStorage.databaseDir + "/temp.sqlite")) {
            sQLiteDatabase.execSQL("CREATE TABLE 'examshistory' ('examhistorytemp_id' INTEGER PRIMARY KEY  NOT NULL  UNIQUE , 'examhistory_id' INTEGER, 'book_id' INTEGER, 'exam_id' INTEGER, 'your_grade' INTEGER, 'run_exam_date' TEXT)");
            sQLiteDatabase.execSQL("CREATE TABLE 'questions' ('questiontemp_id' INTEGER PRIMARY KEY  NOT NULL  UNIQUE , 'question_id' INTEGER, 'question_note' TEXT, 'question_marked' INTEGER)");
            // Each row stores up to eight answer texts in your_answer1 to your_answer8. The
            // *temp_id primary key is separate from the copied *_id columns.
            sQLiteDatabase.execSQL("CREATE  TABLE 'questionshistory' ('questionhistorytemp_id' INTEGER PRIMARY KEY  NOT NULL  UNIQUE , 'questionhistory_id' INTEGER, 'book_id' INTEGER, 'question_id' INTEGER, 'examhistory_id' INTEGER, 'your_grade' INTEGER, 'your_answer1' TEXT, 'your_answer2' TEXT, 'your_answer3' TEXT, 'your_answer4' TEXT, 'your_answer5' TEXT, 'your_answer6' TEXT, 'your_answer7' TEXT, 'your_answer8' TEXT)");
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }
}
