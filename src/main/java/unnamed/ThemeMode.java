/*
 * Light or dark appearance flag with no further data attached.
 */
package unnamed;

/** Whether the current configuration shows the app light or dark. */
public enum ThemeMode {
    LIGHT,
    DARK
}
