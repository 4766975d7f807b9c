package unnamed;

/** A listener kept in a listener registry. */
public final class RegisteredListener {
}
