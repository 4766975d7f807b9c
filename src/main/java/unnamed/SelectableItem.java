/*
 * Plain holder for one row of the grade dialog: the three ids default to -1 and selected to false.
 */
package unnamed;

/**
 * One choice of the grade dialog's lists: a stage, a grade or a field (the one list it belongs to
 * sets its value; the others stay -1), and whether it is the chosen one.
 */
public final class SelectableItem {
    public int stage = -1;
    public int grade = -1;
    public int field = -1;
    public boolean selected;
}
