package unnamed;

import android.os.Bundle;

public abstract class BundleTypes {
    /**
     * Array with Bundle as its only class, plus an entry built from 0.
     */
    public static final Class[] bundleClasses = new Class[]{Bundle.class};
    public static final DefaultEntry defaultValue = new DefaultEntry(0);

}
