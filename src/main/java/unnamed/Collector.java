/*
 * Serves as either a lazily resolved set of deliverable values or a thin flow collector, depending
 * on which constructor built it. In the set form, get resolves pending once under double-checked
 * locking on this, publishes the result through the volatile values field, and gives each caller
 * an unmodifiable snapshot. In the flow form, emit forwards each value to downstream.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects values, two ways.
 * A set filled lazily: deliverables wait in pending until the values are first asked for (values
 * is null until then); after that each new deliverable is resolved at once and its value added.
 * Callers hold the collector's lock while they touch pending and values.
 * A flow's collector: emit hands each value on to the downstream flow collector (suspending as
 * it does).
 */
public final class Collector {
    public final Set<Deliverable> pending;
    /**
     * volatile, so the unlocked null check in get sees the set only once it is fully built.
     */
    public volatile Set<Object> values;
    public final FlowCollector<Object> downstream;

    public Collector(Collection<Deliverable> deliverables) {
        // Backed by a ConcurrentHashMap, so iterating it while another thread adds does not throw
        // ConcurrentModificationException.
        this.pending = Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>());
        this.pending.addAll(deliverables);
        this.downstream = null;
    }

    public Collector(FlowCollector<Object> downstream) {
        // The flow form has no deliverables, so calling get on it gives an empty set.
        this.pending = Collections.emptySet();
        this.downstream = downstream;
    }

    /** Resolves the pending deliverables (once) and returns the values, unmodifiable. */
    public Set<Object> get() {
        if (this.values == null) {
            synchronized (this) {
                // Checked again inside the lock, so two threads that both passed the first check
                // resolve the deliverables only once.
                if (this.values == null) {
                    Set<Object> resolved = Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>());
                    for (Deliverable deliverable : this.pending) {
                        Object value = deliverable.get();
                        // Deliverables that resolve to null are left out of the set.
                        if (value != null) {
                            resolved.add(value);
                        }
                    }
                    // values is assigned last, after the set is filled and pending is cleared, so
                    // a reader that sees values non-null never sees a partly built set.
                    this.pending.clear();
                    this.values = resolved;
                }
            }
        }
        // Copies into a LinkedHashSet, so the returned set does not change when values gains more
        // later.
        return Collections.unmodifiableSet(new LinkedHashSet<>(this.values));
    }

    /** Emits value downstream; returns COROUTINE_SUSPENDED when the downstream suspends. */
    public Object emit(Object value, Object continuation) {
        @SuppressWarnings("unchecked")
        Continuation<? super kotlin.Unit> cont = (Continuation<? super kotlin.Unit>) continuation;
        // downstream is null in the set form, so emit works only on a collector built from a
        // FlowCollector.
        return this.downstream.emit(value, cont);
    }
}
