/*
 * Holds two kinds of callback in one class with three untyped slots. As an Updatable, onComplete
 * reads the slots according to kind. As a Runnable, run ignores kind and always reads them as
 * runtime, event record and payload. The creator therefore has to fill the slots with objects that
 * match the casts of the path that will run. Kind 10 reads the words fragment and the dialog. Kind
 * 2 reads the action from the third slot. Every other kind, including 16, reads it from the second
 * slot.
 */
package unnamed;

import ir.privitra.app.WordsBooksFragment;

/**
 * What runs when a file download ends, chosen by kind: 2 and 16 run the action that waited for
 * the PDF (open, share or save it); 10 opens the downloaded word database on the words screen.
 * As a task, kind 0 stores an analytics event that its backend has encoded and schedules its
 * upload.
 */
public final class DownloadCallback implements Updatable, Runnable {
    /**
     * Picks the onComplete branch; run() never reads it.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DownloadCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** A PDF download followed by action (first is the file). */
    public DownloadCallback(int kind, Object file, Object action) {
        // Puts the file in first and the action in second, and leaves third null, so a kind that
        // takes the default branch finds its action in second.
        this(file, action, null, kind);
    }

    @Override
    public final void onComplete() {
        // Anything other than 2 or 10 falls to the default branch.
        switch (this.kind) {
            case 2:
                // first is the adapter, second the file, third the action.
                ((Action) this.third).invoke();
                return;
            case 10: {
                WordsBooksFragment fragment = (WordsBooksFragment) this.first;
                // Only the dialog this fragment still waits for counts; a view made since then
                // has its own.
                if (fragment.downloadDialog != this.third) {
                    return;
                }
                // Once the slot is cleared, a later completion carrying the same non-null dialog
                // no longer matches the check above.
                fragment.downloadDialog = null;
                fragment.needsDbOpen = true;
                fragment.ensureDatabase();
                return;
            }
            default:
                ((Action) this.second).invoke();
        }
    }

    @Override
    public final void run() {
        // The slots are cast here whatever kind the instance was built with.
        TransportRuntime runtime = (TransportRuntime) this.first;
        EventRecord record = (EventRecord) this.second;
        runtime.eventStore.persist(record, (EventPayload) this.third);
        runtime.workScheduler.schedule(record, 1);
    }
}
