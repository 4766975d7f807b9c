/*
 * Holds a panel's mode, starting at 1; setMode stores any int without checking that it is 1 or 2.
 */
package unnamed;

/**
 * A panel that shows one of two modes (1 or 2, such as a calendar's days and its years); its
 * toggle switches between them (ClickDispatcher, action 5).
 */
public class ModePanel {
    public int mode = 1;

    public void setMode(int mode) {
        this.mode = mode;
    }
}
