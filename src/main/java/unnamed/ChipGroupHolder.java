/*
 * A chip group that carries its own check-state manager and the listener it reports to.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.chip.ChipGroup;

/**
 * A chip group whose checked chips a {@link ChipCheckStateManager} keeps (checkableGroup); group is
 * the group the manager reports for, and onCheckedStateChangeListener is told of changes.
 */
public class ChipGroupHolder extends ChipGroup {
    /**
     * Starts as this group; the manager reports changes for whatever object is stored here.
     */
    public Object group = this;
    public ChipCheckStateManager checkableGroup = new ChipCheckStateManager();
    /**
     * Null until a listener is set.
     */
    public GroupListener onCheckedStateChangeListener;

    public ChipGroupHolder(Context context) {
        super(context);
    }

    public ChipGroupHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
