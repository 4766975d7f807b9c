/*
 * Thin static wrappers over the kotlinx coroutine scope functions, so Java code can make a scope
 * over a context and later cancel it with all its jobs.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Coroutine scopes: one made over a context, and cancelling one with all its jobs. */
public final class Scopes {
    private Scopes() {
    }

    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static void cancel(CoroutineScope scope) {
        // A null cause cancels without a reason; the scope's job and every child job are
        // cancelled.
        CoroutineScopeKt.cancel(scope, null);
    }
}
