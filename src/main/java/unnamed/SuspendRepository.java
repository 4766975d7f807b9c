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
        Set<Integer> ids = new HashSet<>(this.invalidatedTables);
        this.invalidatedTables.clear();
        return ids;
    }

    /** Starts tracking the changes of the table at index. */
    public synchronized void applyAt(SuspendPredicate connection, int index) {
        this.trackedTables.add(index);
    }

    /** Stops tracking the table at index and forgets its pending change. */
    public synchronized void clearAt(SuspendPredicate connection, int index) {
        this.trackedTables.remove(index);
        this.invalidatedTables.remove(index);
    }
}
