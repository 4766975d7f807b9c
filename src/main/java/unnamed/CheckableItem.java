package unnamed;

/**
 * A row with a title and a check box state.
 */
public final class CheckableItem {
    public final String title;
    public boolean checked;

    public CheckableItem(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }
}
