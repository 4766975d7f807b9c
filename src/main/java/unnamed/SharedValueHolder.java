package unnamed;

/** The tracing state shared by the transports' tasks (nothing is traced). */
public final class SharedValueHolder {
}
