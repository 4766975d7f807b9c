/*
 * Holds the sheet and the chosen index; -1 means nothing is chosen yet.
 */
package unnamed;

/** The options list of the player's settings sheet and the index chosen in it (kind 16). */
public final class SheetOptionsHolder {
    public PlayerSheetFragment sheet;
    public int selectedIndex = -1;

    public final int getSelectedIndex() {
        return selectedIndex;
    }
}
