/*
 * Two different jobs share this class, and the constructor chooses which. The four-argument form
 * (kind 2) is GuardedWork: it bumps the retry count for a batch of stored events, drops events
 * that reach the retry cap and records the next call time. The five-argument form schedules a
 * Runnable (kind 0) or a Callable (any other kind) on a DelegatingExecutor's scheduler. Each of
 * execute and scheduleTask casts owner to the type that its own constructor stored, so each works
 * only on an instance built by that constructor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryJob implements SchedulableTask, GuardedWork {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;
    public final long delayMillis;

    public EventRetryJob(PaymentItemBinding paymentItemBinding, Iterable iterable, EventRecord eventRecord, long j) {
        this.kind = 2;
        this.owner = paymentItemBinding;
        this.payload = iterable;
        this.extra = eventRecord;
        this.delayMillis = j;
    }

    @Override // unnamed.GuardedWork
    public final Object execute() {
        PaymentItemBinding paymentItemBinding = (PaymentItemBinding) this.owner;
        Iterable iterable = (Iterable) this.payload;
        EventRecord eventRecord = (EventRecord) this.extra;
        EventDatabase eventDatabase = (EventDatabase) paymentItemBinding.eventStore;
        // An empty batch skips the database work but still moves the next call time forward.
        if (iterable.iterator().hasNext()) {
            String strConcat = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(EventDatabase.toIdList(iterable));
            SQLiteDatabase sQLiteDatabase = eventDatabase.getDatabase();
            // The increment, the count and the delete run in one transaction, so the reported drop
            // counts match exactly the rows that get deleted.
            sQLiteDatabase.beginTransaction();
            try {
                sQLiteDatabase.compileStatement(strConcat).execute();
                // Counts, per transport, the events with 16 or more attempts before they are
                // deleted. For example, 3 such rows for transport A give one
                // recordDroppedEvents(3, MAX_RETRIES_REACHED, A).
                Cursor cursorRawQuery = sQLiteDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursorRawQuery.moveToNext()) {
                        int count = cursorRawQuery.getInt(0);
                        String transportName = cursorRawQuery.getString(1);
                        eventDatabase.recordDroppedEvents(count, DropReason.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    cursorRawQuery.close();
                }
                sQLiteDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                // Without this mark, endTransaction rolls back both the increment and the delete.
                sQLiteDatabase.setTransactionSuccessful();
            } finally {
                sQLiteDatabase.endTransaction();
            }
        }
        // The next call time is the clock's current time plus delayMillis, written for eventRecord
        // in a separate transaction after the retry bookkeeping.
        long nextCallTime = ((TimeSource) paymentItemBinding.clock).getTime() + this.delayMillis;
        eventDatabase.runInTransaction(new NextCallTimeUpdate(nextCallTime, eventRecord));
        return null;
    }

    @Override // unnamed.SchedulableTask
    public final ScheduledFuture scheduleTask(ActionCallback actionCallback) {
        int i = this.kind;
        Object obj = this.extra;
        long j = this.delayMillis;
        Object obj2 = this.payload;
        DelegatingExecutor delegatingExecutor = (DelegatingExecutor) this.owner;
        switch (i) {
            case 0:
                Runnable runnable = (Runnable) obj2;
                TimeUnit timeUnit = (TimeUnit) obj;
                // Executors.callable wraps the Runnable as a Callable, so both kinds go through
                // ScheduledCallableTask. Here extra holds the TimeUnit for delayMillis.
                return delegatingExecutor.scheduler.schedule(new ScheduledCallableTask(delegatingExecutor, Executors.callable(runnable), actionCallback), j, timeUnit);
            default:
                return delegatingExecutor.scheduler.schedule(new ScheduledCallableTask(delegatingExecutor, (Callable) obj2, actionCallback), j, (TimeUnit) obj);
        }
    }

    public EventRetryJob(DelegatingExecutor delegatingExecutor, Object obj, long j, TimeUnit timeUnit, int i) {
        this.kind = i;
        this.owner = delegatingExecutor;
        this.payload = obj;
        this.delayMillis = j;
        this.extra = timeUnit;
    }
}
