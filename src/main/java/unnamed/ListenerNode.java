/*
 * Nodes are chained through the mutable next field. The private constructor gives EMPTY a null
 * task and executor, and since it is the only such instance it is recognized by identity.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * One listener of a future, in a linked list: the task to run when the future is done and the
 * executor to run it on. EMPTY marks a list that has been taken for running; nothing is added
 * after it.
 */
public final class ListenerNode {
    public static final ListenerNode EMPTY = new ListenerNode();

    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    private ListenerNode() {
        this.task = null;
        this.executor = null;
    }
}
