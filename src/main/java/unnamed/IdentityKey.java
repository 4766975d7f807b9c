package unnamed;

/** A key compared by identity. */
public class IdentityKey {
}
