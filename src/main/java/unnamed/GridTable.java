/*
 * Wraps an array of Owner cells, stored as passed with no copy made.
 */
package unnamed;

/**
 * A table of cells that entries refer to by slot.
 */
public final class GridTable {
    public final Owner[] cells;

    public GridTable(Owner[] cells) {
        this.cells = cells;
    }
}
