package unnamed;

/** Passes DRM session events on to the listeners registered for them. */
public final class ts0 {
}
