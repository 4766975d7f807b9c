package unnamed;

/**
 * Publishes one shared frame function.
 */
public abstract class SchedulerHolder {
    public static final AnimationFrameFunction FRAME_FUNCTION;

    static {
        // The arity check runs before the instance is published as FRAME_FUNCTION.
        Response.checkFunctionArity(3, EmitFunctionReference.INSTANCE);
        FRAME_FUNCTION = EmitFunctionReference.INSTANCE;
    }
}
