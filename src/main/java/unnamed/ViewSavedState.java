/*
 * Saved view state that adds one long to the superclass state. writeToParcel writes it after the
 * superclass data, and the Parcel constructor reads it back in that order. The Parcelable
 * constructor leaves the value at 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ViewSavedState extends View.BaseSavedState {
    public long value;

    public static final Parcelable.Creator<ViewSavedState> CREATOR = new ParcelableCreator(29);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeLong(this.value);
    }

    public ViewSavedState(Parcel parcel) {
        super(parcel);
        this.value = parcel.readLong();
    }

    public ViewSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
