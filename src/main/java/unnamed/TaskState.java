/*
 * Observable state whose kind is 2 for a ComponentType source and 3 otherwise.
 */
package unnamed;

import java.util.ArrayList;

public class TaskState extends ObservableState {
    public int pendingCount;

    public TaskState(DataSource observable) {
        super(observable);
        if (observable instanceof ComponentType) {
            this.kind = 2;
        } else {
            this.kind = 3;
        }
    }

    @Override
    public final void complete(int i) {
        // Only the first call stores the value and notifies every listener; later calls are
        // ignored. Each listener receives itself as the update argument.
        if (!this.resolved) {
            this.resolved = true;
            this.value = i;
            for (Listener listener : (ArrayList<Listener>) this.listeners) {
                listener.update(listener);
            }
        }
    }
}
