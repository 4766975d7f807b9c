/*
 * Adapts a chart's suspending frame function into a plain Kotlin function of the fraction, so an
 * animator update can call it directly without a coroutine scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Called with each animated fraction of a running animator (kind 0): the host's frame function is
 * run with the host and the fraction.
 */
public final class AnimatorCallback implements Function1<Object, Object> {
    public final int kind;
    public final AnimationHost host;
    public final AnimationFrameFunction frameFunction;

    public AnimatorCallback(int kind, AnimationHost host, AnimationFrameFunction frameFunction) {
        this.kind = kind;
        this.host = host;
        this.frameFunction = frameFunction;
    }

    @Override
    public Object invoke(Object fraction) {
        // The frame function is a suspending function of (host, fraction); it completes without
        // suspending, so a continuation that ignores its result is enough here.
        ((Function3) (Object) this.frameFunction).invoke(this.host, fraction, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                // The empty context carries no dispatcher or job, so the function runs directly on
                // the calling thread.
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        });
        // Unit ends the call; the frame function's own return value is not passed back.
        return Unit.INSTANCE;
    }
}
