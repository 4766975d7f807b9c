package unnamed;

/** A read of the stored value that failed. */
public final class ReadFailure extends ResultHolder {
    /**
     * Kept with the version passed to ResultHolder, as ReadData does for a successful read.
     */
    public final Throwable error;

    public ReadFailure(Throwable error, int version) {
        super(version);
        this.error = error;
    }
}
