/*
 * onLoaded takes the metadata as a plain Object, so receivers must cast it.
 */
package unnamed;

/** Hears the end of a font metadata load: the loaded metadata, or the failure. */
public interface LoadCallback {
    void onLoaded(Object metadataRepo);

    void onFailed(Throwable throwable);
}
