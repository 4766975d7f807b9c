package unnamed;

/** The state of a stored value as last read, with the version of the store it was read at. */
public abstract class ResultHolder {
    public final int version;

    protected ResultHolder(int version) {
        this.version = version;
    }
}
