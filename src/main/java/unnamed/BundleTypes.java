/*
 * Holds shared constants: an array with Bundle's class and an empty ArrayMap.
 */
package unnamed;

import android.os.Bundle;

import androidx.collection.ArrayMap;

public abstract class BundleTypes {
    public static final Class[] bundleClasses = new Class[]{Bundle.class};
    public static final ArrayMap defaultValue = new ArrayMap(0);

}
