/*
 * Wraps androidx FullyDrawnReporter with the given executor and fully drawn callback. Callers
 * reach the reporter through the public field.
 */
package unnamed;

import java.util.concurrent.Executor;

import androidx.activity.FullyDrawnReporter;

import kotlin.jvm.functions.Function0;

/**
 * Reports the activity fully drawn (the action) once nothing holds the report back any more; the
 * report runs on the executor. androidx's FullyDrawnReporter does the counting.
 */
public final class LazyDelegate {
    public final FullyDrawnReporter reporter;

    public LazyDelegate(Executor executor, Action onFullyDrawn) {
        // onFullyDrawn is cast to Function0, so the Action passed in must also implement
        // Function0, or the constructor throws ClassCastException.
        this.reporter = new FullyDrawnReporter(executor, (Function0) onFullyDrawn);
    }
}
