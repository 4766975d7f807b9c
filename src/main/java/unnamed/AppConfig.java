package unnamed;

/**
 * Base of the small objects that are switched on and off by their owner (activate, deactivate) or
 * that carry one owner object; kind tells the subclasses' roles apart.
 */
public class AppConfig {
    public final int kind;
    public final Object owner;

    public AppConfig(int kind) {
        this(kind, null);
    }

    public AppConfig(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Called when the owner becomes active; does nothing by default. */
    public void activate() {
    }

    /** Called when the owner stops being active; does nothing by default. */
    public void deactivate() {
    }
}
