package unnamed;

/** A key that tells versions of the same image apart (a request's signature). */
public interface SignatureKey extends Key {
}
