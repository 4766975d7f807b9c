/*
 * Adds two constructors over Material's Chip, for code and for inflation from layout XML.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.chip.Chip;

/**
 * A chip whose checked state a {@link ChipCheckStateManager} keeps: Material's Chip.
 */
public class ChipView extends Chip {
    public ChipView(Context context) {
        super(context);
    }

    public ChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
