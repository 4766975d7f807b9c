/*
 * Opens a dialog listing the books a package covers, with a title chosen by the call site.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * The book-list link of a product card: shows the list of books (with their exam and question
 * counts) that the package covers. The kind numbers the call sites in ProductCallback; it picks
 * the list's title: secondary (specialised) books, primary (general) books or all books.
 */
public final class ClickListener2 implements View.OnClickListener {
    public final DiscountCodeDialog dialog;
    /**
     * A Ref whose element is read only at click time, so the text can be filled after the listener
     * is made.
     */
    public final Ref.ObjectRef<String> list;
    public final int kind;

    public ClickListener2(DiscountCodeDialog dialog, Ref.ObjectRef<String> list, int kind) {
        this.dialog = dialog;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String title;
        // For example kind 5 gives the specialised title, kind 6 the general one, and kinds 4 or 9
        // and higher give the all-books title.
        switch (this.kind) {
            case 0:
            case 2:
            case 5:
            case 7:
                title = "کتاب‌های تخصصی";
                break;
            case 1:
            case 3:
            case 6:
            case 8:
                title = "کتاب‌های عمومی";
                break;
            default:
                title = "همه کتاب‌ها";
                break;
        }
        this.dialog.showMessageDialog(title, this.list.element);
    }
}
