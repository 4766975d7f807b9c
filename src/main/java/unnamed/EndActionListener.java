/*
 * kind picks the work. Kind 0 compares id with the downloader's requestCounter and runs target
 * only on a match. Any other kind treats target as a View and hides it.
 */
package unnamed;

import android.view.View;

/**
 * Work run at the end of something, by kind:
 * 0 (FileDownloader2, the download's token, a report): the report runs only if the token is still
 *   the current one, so a superseded download says nothing;
 * 1 (PdfListAdapter, the exam id, the actions panel): the panel's hide animation is over, so the
 *   panel leaves the layout (GONE). A reopened panel cancels that animation, and then this does
 *   not run.
 */
public final class EndActionListener implements Runnable {
    public final Object owner;
    public final long id;
    public final Object target;
    public final int kind;

    public EndActionListener(Object owner, long id, Object target, int kind) {
        this.owner = owner;
        this.id = id;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            FileDownloader2 downloader = (FileDownloader2) this.owner;
            // Needs exact equality with the counter's current value; for example, id 3 while the
            // counter reads 4 skips the report.
            if (downloader.requestCounter.get() == this.id) {
                ((Runnable) this.target).run();
            }
            return;
        }
        ((View) this.target).setVisibility(View.GONE);
    }
}
