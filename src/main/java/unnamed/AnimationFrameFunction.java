package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A suspending function run on each frame of a chart animation: invoke(host, fraction,
 * continuation) with the animation host, the animated fraction (a Float) and the continuation;
 * it returns COROUTINE_SUSPENDED when it suspends.
 */
public interface AnimationFrameFunction extends Function3<Object, Object, Object, Object> {
}
