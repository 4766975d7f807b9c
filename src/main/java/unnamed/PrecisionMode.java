/*
 * Names three levels of size matching; the constants carry no data of their own.
 */
package unnamed;

/** How exactly a decoded image must match the requested size. */
public enum PrecisionMode {
    EXACT,
    INEXACT,
    AUTOMATIC
}
