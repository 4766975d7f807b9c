/*
 * Two-valued outcome returned when saving a PDF into Downloads.
 */
package unnamed;

/**
 * Outcome of saving a PDF into Downloads: written, or a file of that name was already there.
 */
public enum SaveResult {
    SAVED,
    ALREADY_EXISTS
}
