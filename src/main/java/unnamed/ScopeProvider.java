/*
 * Provides a per-lifecycle coroutine scope cached in the lifecycle's internal reference, with two
 * alias methods, plus a number formatter and an image-loader registry factory.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The lifecycle scope of an owner (a fragment, its view lifecycle or a dialog): one scope per
 * lifecycle, kept in the lifecycle itself, whose jobs are cancelled when it is destroyed. Also the
 * plain number text of the week titles.
 */
public final class ScopeProvider {
    private ScopeProvider() {
    }

    public static LifecycleCoroutineScopeImpl lifecycleScope(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        while (true) {
            // Re-reading on each pass lets a scope installed by another thread be returned instead
            // of creating a duplicate.
            Object existing = lifecycle.getInternalScopeRef().get();
            if (existing instanceof LifecycleCoroutineScopeImpl) {
                return (LifecycleCoroutineScopeImpl) existing;
            }
            LifecycleCoroutineScopeImpl scope = new LifecycleCoroutineScopeImpl(lifecycle,
                    SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
            // Only the thread that wins the compareAndSet registers its scope; a losing thread
            // discards its own scope and loops.
            if (lifecycle.getInternalScopeRef().compareAndSet(existing, scope)) {
                scope.register();
                return scope;
            }
        }
    }

    public static LifecycleCoroutineScopeImpl getScope(LifecycleOwner owner) {
        return lifecycleScope(owner);
    }

    public static LifecycleCoroutineScopeImpl scopeOf(LifecycleOwner owner) {
        return lifecycleScope(owner);
    }

    /** The number in decimal digits, as the week titles show it ("2 weeks later"). */
    public static String formatNumber(long value) {
        // Plain decimal with a leading minus for negatives; for example, 2 gives "2" and -3 gives
        // "-3".
        return String.valueOf(value);
    }

    /**
     * Builds the image loaders' registry for an image loader: the model loader registry that
     * modules register their loader factories with (ResponseHandler.register). The app declares no
     * modules of its own, so the registry starts empty; the modules given are kept by the caller.
     */
    public static Object createRegistry(Object imageLoader, java.util.ArrayList modules) {
        return new ResponseHandler((QuizListBinding) null);
    }
}
