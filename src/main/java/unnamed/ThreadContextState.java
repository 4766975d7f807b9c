/*
 * Scratch state for swapping coroutine thread-local values in and back out.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The thread-local values replaced while a coroutine runs: for each ContextElement of context,
 * in the order found, the element and the value its thread-local had before, to restore later.
 */
public final class ThreadContextState {
    public final CoroutineContext context;
    public final Object[] oldValues;
    public final ContextElement[] elements;
    /**
     * Next free slot shared by oldValues and elements, which stay paired by index; each array
     * holds count entries.
     */
    public int index;

    public ThreadContextState(CoroutineContext context, int count) {
        this.context = context;
        this.oldValues = new Object[count];
        this.elements = new ContextElement[count];
    }
}
