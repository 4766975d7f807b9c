/*
 * Holds one shared three-argument function, the EmitFunctionReference singleton, which is
 * arity-checked once at class initialization.
 */
package unnamed;

public abstract class SchedulerHolder {
    public static final kotlin.jvm.functions.Function3 FRAME_FUNCTION;

    static {
        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(EmitFunctionReference.INSTANCE, 3);
        FRAME_FUNCTION = EmitFunctionReference.INSTANCE;
    }
}
