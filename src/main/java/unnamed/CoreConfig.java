package unnamed;

/** The configuration a Sender is set up with before it sends. */
public final class CoreConfig {
}
