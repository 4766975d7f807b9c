/*
 * A single method that takes its continuation explicitly.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A store whose suspending execute is re-entered with its continuation after each suspension.
 */
public interface StoreOwner {
    Object execute(Continuation continuation);
}
