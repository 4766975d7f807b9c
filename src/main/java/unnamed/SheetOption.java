/*
 * Mutable holder pointing an option at its settings sheet.
 */
package unnamed;

/** An option of the player's settings sheet, with the sheet it belongs to (kinds 15 and 17). */
public final class SheetOption {
    public PlayerSheetFragment sheet;
}
