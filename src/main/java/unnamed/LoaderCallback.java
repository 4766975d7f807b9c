package unnamed;

/** Told about a load a loader runs; a load task keeps the one it was started with. */
public interface LoaderCallback {
    /** The source asks to be given the chance to load more. */
    void onContinueLoadingRequested(SequenceLoader source);
}
