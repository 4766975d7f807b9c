/*
 * Static holder with no instances. executor starts null and is set under LOCK by whoever creates
 * it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * The pool the planning task lists diff on, made by the first list that needs it and shared by
 * all; LOCK guards the making.
 */
public final class DiffExecutorHolder {
    public static final Object LOCK = new Object();
    public static ExecutorService executor;

    private DiffExecutorHolder() {
    }
}
