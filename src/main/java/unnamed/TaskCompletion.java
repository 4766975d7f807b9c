/*
 * The future is created together with the holder, so it exists before anyone completes it; later
 * completions of a CompletableFuture are ignored.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * Completes a task from outside: its result is set through {@link #source}.
 */
public final class TaskCompletion {
    public final CompletableFuture<Object> source = new CompletableFuture<>();
}
