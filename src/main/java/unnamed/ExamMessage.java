/*
 * A navigation action to the final exam screen that carries its four arguments. getArguments
 * writes them under the keys ExamArgs.fromBundle requires, so the destination reads them back
 * unchanged. Two actions are equal when all four values match.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ir.privitra.app.R;

import java.util.Objects;

/**
 * Opens a final exam of a book (ShowFinalExamFragment): its title, the book, the exam and how it
 * is shown (1 to read it, 2 to take it with a timer).
 */
public final class ExamMessage implements NavDirections {
    public final String title;
    public final int bookId;
    public final int finalExamId;
    public final int showType;

    public ExamMessage(String title, int bookId, int finalExamId, int showType) {
        this.title = title;
        this.bookId = bookId;
        this.finalExamId = finalExamId;
        this.showType = showType;
    }

    @Override
    public int getActionId() {
        return R.id.showFinalExamFragment;
    }

    @Override
    public Bundle getArguments() {
        // Makes a new bundle on each call and always writes all four keys, so fromBundle's
        // missing-key checks pass, though a null title still fails its null check.
        Bundle bundle = new Bundle();
        bundle.putInt("book_id", this.bookId);
        bundle.putInt("final_exam_id", this.finalExamId);
        bundle.putString("title", this.title);
        bundle.putInt("show_type", this.showType);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ExamMessage)) {
            return false;
        }
        ExamMessage that = (ExamMessage) other;
        // Objects.equals lets two null titles match.
        return bookId == that.bookId && finalExamId == that.finalExamId && showType == that.showType && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, which keeps the two consistent.
        return Objects.hash(title, bookId, finalExamId, showType);
    }
}
