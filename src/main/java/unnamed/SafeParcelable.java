package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A parcelable written in the safe-parcel format of Play services (a header and numbered fields). */
public abstract class SafeParcelable extends AbstractSafeParcelable {
}
