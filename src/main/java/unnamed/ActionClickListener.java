package unnamed;

import android.view.View;

import ir.privitra.app.DarslogFragment;
import ir.privitra.app.DashboardFragment;

import ir.privitra.app.model.res.SupportMessage;

import java.io.File;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Action cancelable;
    /** The barom buttons of a book row (the six-argument form); null in the other form. */
    public PurchaseAdapter adapter;
    public BookViewHolder holder;
    public ExamBook book;
    public File file;
    public String fileName;
    /** The quoted parent message of a support message row (kind 17); null when it is not listed. */
    public SupportMessage parentMessage;
    public SupportMessageAdapter supportAdapter;

    public ActionClickListener(int i, Action cancelable) {
        this.kind = i;
        this.cancelable = cancelable;
    }

    /**
     * One of the three barom buttons of a final-exam book row: kind 0 opens the PDF, 1 shares it
     * and 2 saves it to Downloads. A PDF not on the device yet is downloaded first.
     */
    public ActionClickListener(PurchaseAdapter adapter, BookViewHolder holder, ExamBook book, File file, String fileName, int kind) {
        this.kind = kind;
        this.cancelable = null;
        this.adapter = adapter;
        this.holder = holder;
        this.book = book;
        this.file = file;
        this.fileName = fileName;
    }

    /**
     * The quoted parent message of a support message row (kind 17): the list scrolls to the parent
     * and flashes it.
     */
    public ActionClickListener(int kind, SupportMessage parentMessage, SupportMessageAdapter supportAdapter) {
        this.kind = kind;
        this.cancelable = null;
        this.parentMessage = parentMessage;
        this.supportAdapter = supportAdapter;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.supportAdapter != null) {
            SupportMessageAdapter supportAdapter = this.supportAdapter;
            int position = this.parentMessage == null ? -1 : supportAdapter.messages.indexOf(this.parentMessage);
            if (position < 0 || supportAdapter.fragment == null) {
                return;
            }
            androidx.recyclerview.widget.RecyclerView list = supportAdapter.fragment.getBinding().messageList;
            list.scrollToPosition(position);
            list.post(() -> supportAdapter.highlightMessage(position));
            return;
        }
        if (this.adapter != null) {
            int action = this.kind == 0 ? 1 : this.kind == 1 ? 2 : 0;
            this.adapter.redownloadPdf(this.book, this.file, this.fileName, new FileOpenAction(this.adapter, this.file, this.fileName, action));
            return;
        }
        int kind = this.kind;
        Action cancelable = this.cancelable;
        switch (kind) {
            case 0:
                List list = DarslogFragment.weekdayNames;
                if (cancelable != null) {
                    cancelable.invoke();
                    return;
                }
                return;
            case 1:
                List list2 = DarslogFragment.weekdayNames;
                cancelable.invoke();
                return;
            case 2:
                List list3 = DarslogFragment.weekdayNames;
                if (cancelable != null) {
                    cancelable.invoke();
                    return;
                }
                return;
            default:
                int i = DashboardFragment.lastPlanningState;
                if (cancelable != null) {
                    cancelable.invoke();
                    return;
                }
                return;
        }
    }
}
