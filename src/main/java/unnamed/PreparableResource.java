package unnamed;

/**
 * A loaded resource (a decoded image, say) as the memory cache keeps it and a transformation
 * turns it into another one.
 */
public interface PreparableResource {
}
