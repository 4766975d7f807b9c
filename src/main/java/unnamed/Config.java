package unnamed;

/** The settings a service provider is made with. */
public final class Config {
}
