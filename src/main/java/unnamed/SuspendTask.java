/*
 * The caller passes its continuation last; a COROUTINE_SUSPENDED return means the result will
 * arrive through it later.
 */
package unnamed;

/**
 * A suspending step resumed through a continuation: execute runs it (again) with a time and an
 * argument and gives its result, or COROUTINE_SUSPENDED while it waits.
 */
public interface SuspendTask {
    Object execute(long time, Object argument, Object continuation);
}
