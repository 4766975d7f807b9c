package unnamed;

import java.util.ArrayList;

/**
 * A group of rows shown as its own nested list.
 */
public final class Section {
    public final ArrayList children;

    public Section(ArrayList children) {
        this.children = children;
    }
}
