package unnamed;

public abstract class TableEntry {
    /** An integer representing the entry's ID */
    public final int id;

    public final GridTable table;
    /** An integer representing the entry's position in the table as index */
    public final int slot;

    public final Owner cell;

    public TableEntry(int id, GridTable table, int slot) {
        this.id = id;
        this.table = table;
        this.slot = slot;
        // Read once here: slot must index table.cells, and later changes to that slot are not
        // seen.
        cell = table.cells[slot];
    }

    public abstract boolean canMergeWith(TableEntry other);

    public abstract int getRank();
}
