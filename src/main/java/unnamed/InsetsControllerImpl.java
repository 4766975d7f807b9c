/*
 * Each subclass decides how, or whether, the two light-bar settings reach the window.
 */
package unnamed;

/**
 * System-bar appearance of a window, one subclass per API range.
 */
public abstract class InsetsControllerImpl {
    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);
}
