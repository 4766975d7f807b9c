/*
 * Mutable holder linking a list of sheet choices to its owner, mode and sheet.
 */
package unnamed;

/** A list of choices the player's settings sheet shows (the playback speeds, for one): its owner, its mode and the sheet. */
public class SheetHost {
    public Object owner;
    public int mode;
    public PlayerSheetFragment sheet;
}
