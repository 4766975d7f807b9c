/*
 * Reads one XML element's styled attributes, looked up through the l53.j attribute array, into
 * public fields. Index 0 sets stateId; when that resource is a layout, it is inflated without a
 * parent and handed to b of a new z90 kept in constraintSet. Indices 1 to 4 fill the four float
 * fields as dimensions, and any other index is only logged.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutState {
    /**
     * NaN marks an attribute missing from the XML; test it with Float.isNaN, because NaN never
     * equals itself.
     */
    public float cornerRadius = Float.NaN;
    public float paddingBottom = Float.NaN;
    public float paddingStart = Float.NaN;
    public float paddingTop = Float.NaN;
    public int stateId = -1;
    /** The constraints of the layout that stateId names, or null when it names no layout. */
    public z90 constraintSet;

    public ConstraintLayoutState(Context ctx, XmlResourceParser xmlParser) {
        TypedArray typedArray = ctx.obtainStyledAttributes(Xml.asAttributeSet(xmlParser), l53.j);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == 0) {
                this.stateId = typedArray.getResourceId(attr, this.stateId);
                String resourceTypeName = ctx.getResources().getResourceTypeName(stateId);
                String resourceName = ctx.getResources().getResourceName(stateId);
                // Only layout resources get a constraintSet; any other resource type leaves it
                // null.
                if ("layout".equals(resourceTypeName)) {
                    int layoutId = stateId;
                    z90 applier = new z90();
                    // The layout's root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(ctx).inflate(layoutId, null);
                    applier.b(layout);
                    this.constraintSet = applier;
                }
            } else if (attr == 1) {
                this.paddingStart = typedArray.getDimension(attr, this.paddingStart);
            } else if (attr == 2) {
                this.paddingTop = typedArray.getDimension(attr, this.paddingTop);
            } else if (attr == 3) {
                this.paddingBottom = typedArray.getDimension(attr, this.paddingBottom);
            } else if (attr == 4) {
                this.cornerRadius = typedArray.getDimension(attr, this.cornerRadius);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // Returns the TypedArray to the system pool, so it must not be read after this.
        typedArray.recycle();
    }
}
