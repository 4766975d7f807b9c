/*
 * Keeps two sets of table indices: the tables being watched and those marked as changed since the
 * last read. The synchronized methods guard both sets with the instance lock. applyAt and clearAt
 * add and drop watched tables, while queryIds hands out the changed marks and resets them in one
 * step. The other methods are resume points of continuations: each returns the value its
 * continuation holds, and resume, fetchPage and fetch pass it through throwOnFailure first.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Loads a playlist's parts; callback takes what the loads bring (pathway updates, RunnableTask kind 17). */
public class SuspendRepository {
    public Object callback;

    /** The observed tables (by index) whose changes are tracked (EnumStateLoop). */
    public final Set<Integer> trackedTables = new HashSet<>();

    /** Tracked tables changed since the last check. */
    public final Set<Integer> invalidatedTables = new HashSet<>();

    /** The ids of the tables changed since the last check, read inside a transaction; their marks are reset. */
    public synchronized Set<Integer> queryIds(TransactionContext transaction) {
        // The copy and the clear happen under one lock, so a mark made between them can't be lost
        // or reported twice; for example, marks {1, 4} are returned and the set is empty
        // afterwards.
        Set<Integer> ids = new HashSet<>(this.invalidatedTables);
        this.invalidatedTables.clear();
        return ids;
    }

    /**
     * The suspending execute that ResultContinuation re-enters after a resume: the entry it works
     * on needs nothing more to wait for here, so the entry is the result.
     */
    public Object execute(ResultContinuation continuation) {
        return continuation.value;
    }

    /**
     * The suspending call that SuspendContinuation re-enters after a resume: nothing more is
     * waited for here, so what it was resumed with (input) is the result; a failure is rethrown.
     */
    public Object resume(SuspendContinuation continuation) {
        CalendarConverter.throwOnFailure(continuation.input);
        return continuation.input;
    }

    /**
     * The suspending page fetch that SuspendContinuation2 re-enters after a resume (pageKey and
     * start are not passed again then; its fields keep them): the page it was resumed with is the
     * result; a failure is rethrown.
     */
    public Object fetchPage(String pageKey, int start, SuspendContinuation2 continuation) {
        CalendarConverter.throwOnFailure(continuation.result);
        return continuation.result;
    }

    /** Starts tracking the changes of the table at index. */
    public synchronized void applyAt(SuspendPredicate connection, int index) {
        // Adding an index that is already tracked leaves the set unchanged.
        this.trackedTables.add(index);
    }

    /** Stops tracking the table at index and forgets its pending change. */
    public synchronized void clearAt(SuspendPredicate connection, int index) {
        // Both sets drop the index, so a table no longer tracked is not reported by a later
        // queryIds; removing an absent index does nothing.
        this.trackedTables.remove(index);
        this.invalidatedTables.remove(index);
    }

    /**
     * The suspending fetch that ContinuationState re-enters after a resume (the request is not
     * passed again then): what it was resumed with is the result; a failure is rethrown.
     */
    public Object fetch(Object request, ContinuationState continuation) {
        CalendarConverter.throwOnFailure(continuation.result);
        return continuation.result;
    }
}
