/*
 * Every member is static and the private constructor blocks instances. The hooks have empty
 * bodies, so calling them has no effect. tracer and holder are created once when the class loads
 * and are shared by all callers.
 */
package unnamed;

/**
 * The tracing hooks the transports call around their tasks: a scope is entered, a task or call
 * begins, and the current state is checked. Nothing is traced, so every hook returns at once;
 * tracer and holder are the tracing state the callers look at.
 */
public final class TransportRegistry {
    public static final Object tracer = new Object();
    public static final SharedValueHolder holder = new SharedValueHolder();

    private TransportRegistry() {
    }

    /** Marks the start of a transport task on this thread. */
    public static void enterScope() {
    }

    public static void enter() {
    }

    public static void begin() {
    }

    public static void beginCall() {
    }

    public static void acquire() {
    }

    public static void check() {
    }
}
