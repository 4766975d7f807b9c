package unnamed;

/**
 * Holds a sink and a source together; both are set once in the constructor.
 */
public final class LoadedPair {
    public final ResponseSink first;
    public final ResponseSource seccon;

    public LoadedPair(ResponseSink a, ResponseSource b) {
        this.first = a;
        this.seccon = b;
    }
}
