/*
 * Lists the word books for the student's grade from a local SQLite file, downloading the file
 * first when it is absent or empty. onResume calls ensureDatabase, which acts only while the view
 * exists, the fragment is added, the list is not yet loaded and no download dialog is open. It
 * opens the file into Base.database when needsDbOpen is set; loadWords then queries the books and
 * each book's word count and binds them to the list. If opening fails, it shows a toast and
 * navigates up; with no file, it shows a FileDownloadDialog. onDestroyView tears down any dialog
 * and clears the binding, so later calls do nothing.
 */
package ir.privitra.app;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import unnamed.ViewUtils;
import unnamed.Logger2;
import unnamed.DownloadCallback;
import unnamed.ExamDatabaseHelper;
import unnamed.FileDownloadDialog;
import unnamed.AppContainer;
import unnamed.CalendarConverter;
import unnamed.ExamBook;
import unnamed.BaseFragment;
import unnamed.WordsBooksBinding;
import unnamed.FileDownloader2;
import unnamed.PdfStorage;
import unnamed.ViewFinder;
import unnamed.WordsBookAdapter;
import unnamed.AppSettings;
import unnamed.AppActivity;

public final class WordsBooksFragment extends BaseFragment {
   public WordsBooksBinding binding;
   /**
    * True once loadWords has filled the current view; reset on view creation and destruction so
    * that a new view loads again.
    */
   public boolean isViewReady;
   /**
    * While set, ensureDatabase does nothing, so resuming during a download does not open a second
    * dialog.
    */
   public FileDownloadDialog downloadDialog;
   /**
    * When true, ensureDatabase opens the file and stores it in Base.database before loading; it
    * starts out false.
    */
   public boolean needsDbOpen;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      View view = inflater.inflate(2131558499, container, false);
      int id = 2131362744;
      RecyclerView bookList = (RecyclerView) ViewFinder.findById(view, 2131362744);
      if (bookList != null) {
         id = 2131363219;
         // This TextView must exist but is not kept in the binding.
         if ((TextView) ViewFinder.findById(view, 2131363219) != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            this.binding = new WordsBooksBinding(root, bookList);
            this.isViewReady = false;
            return root;
         }
      }

      Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }

   @Override
   public final void onDestroyView() {
      FileDownloadDialog dialog = this.downloadDialog;
      if (dialog != null) {
         // The listener is detached before the task is cancelled and the dialog dismissed, so the
         // dialog keeps no reference to this fragment's callback.
         dialog.listener = null;
         FileDownloader2 task = dialog.downloadTask;
         if (task != null) {
            task.cancelCurrent();
         }

         dialog.dismiss();
      }

      this.downloadDialog = null;
      // With the binding null, ensureDatabase does nothing until onCreateView runs again.
      this.binding = null;
      this.isViewReady = false;
      super.onDestroyView();
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.ensureDatabase();
   }

   /**
    * Expects binding to be set, which ensureDatabase checks before calling it. Only books of type
    * 'words' whose book_grade equals getStudentEdu() + 2 are listed; for example, an edu value of
    * 10 selects grade "12". Each book gets its own COUNT query for its word total.
    */
   public final void loadWords() {
      Base app = Base.instance;
      SQLiteDatabase db = AppSettings.getDatabase();
      ArrayList list = new ArrayList();
      Cursor cursor = db.rawQuery(
         "SELECT * FROM books WHERE book_grade = ? AND book_type = 'words'", new String[]{String.valueOf(AppSettings.getStudentEdu() + 2)}
      );
      try {
         while (cursor.moveToNext()) {
            ExamBook book = new ExamBook();
            book.id = cursor.getInt(cursor.getColumnIndexOrThrow("book_id"));
            book.title = cursor.getString(cursor.getColumnIndexOrThrow("book_name"));
            book.imageUrl = cursor.getString(cursor.getColumnIndexOrThrow("book_img"));
            Cursor countCursor = db.rawQuery("SELECT COUNT(*) FROM words WHERE book_id = ?", new String[]{String.valueOf(book.id)});
            try {
               // Each count cursor is closed before the next book is read; if reading throws,
               // closeFinally closes it and the error is rethrown.
               countCursor.moveToFirst();
               book.wordCount = countCursor.getInt(0);
            } catch (Throwable e) {
               kotlin.io.CloseableKt.closeFinally(countCursor, e);
               throw e;
            }
            countCursor.close();
            list.add(book);
         }
      } catch (Throwable e) {
         // On any failure, the outer cursor is closed through closeFinally and the error
         // propagates to ensureDatabase.
         kotlin.io.CloseableKt.closeFinally(cursor, e);
         throw e;
      }
      cursor.close();

      WordsBooksBinding binding = this.binding;
      RecyclerView recyclerView = binding.bookList;
      recyclerView.getContext();
      // Orientation 1 is vertical.
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
      MainActivity activity = MainActivity.instance;
      AppActivity appActivity = AppContainer.getMainActivity();
      WordsBookAdapter adapter = new WordsBookAdapter();
      // The adapter receives the list by direct field assignment before it is attached.
      adapter.books = list;
      appActivity.getClass();
      recyclerView.setAdapter(adapter);
   }

   public final void ensureDatabase() {
      // All four conditions must hold; otherwise, for example while a download dialog is open or
      // after loading, the call does nothing.
      if (this.binding != null && this.isAdded() && !this.isViewReady && this.downloadDialog == null) {
         String dbDir = PdfStorage.databaseDir;
         File dbFile = new File(dbDir, "nahaie.sqlite");
         // A zero-length file counts as missing and leads to the download dialog.
         if (dbFile.isFile() && dbFile.length() != 0L) {
            try {
               if (this.needsDbOpen) {
                  Base app = Base.instance;
                  Base base = AppSettings.getApp();
                  String path = dbFile.getPath();
                  // Opened through ExamDatabaseHelper at version 1 and kept in Base.database,
                  // which loadWords reads through AppSettings.getDatabase.
                  SQLiteDatabase database = new ExamDatabaseHelper(base, path, null, 1).getWritableDatabase();
                  Base.database = database;
                  this.needsDbOpen = false;
               }

               this.loadWords();
               this.isViewReady = true;
               return;
            } catch (SQLiteException e) {
               Toast.makeText(this.requireContext(),
                     "\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633 \u0644\u063a\u0627\u062a \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f. \u0644\u0637\u0641\u0627\u064b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.",
                     1).show();
               ViewUtils.navigator(this).navigateUp();
               return;
            }
         }

         WordsBooksBinding binding = this.binding;
         ConstraintLayout root = binding.root;
         this.requireActivity();
         FileDownloadDialog dialog = new FileDownloadDialog(
            "\u0644\u063a\u0627\u062a \u0641\u0627\u0631\u0633\u06cc", "db", "https://downloads.example/dbdownload1405.php", "bnfdb.zip"
         );
         // Stored before show, so the guard above blocks further dialogs until onDestroyView
         // clears it.
         this.downloadDialog = dialog;
         // The callback gets this fragment, the root view and the dialog itself.
         dialog.listener = new DownloadCallback(this, root, dialog, 10);
         dialog.show(this.getChildFragmentManager(), "WordsDatabaseDownload");
      }
   }
}
