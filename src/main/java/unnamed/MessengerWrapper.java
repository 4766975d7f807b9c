/*
 * Parcelable holder for a Messenger built on a binder. Equality and hashCode both go by that
 * binder, only the binder is written to the parcel, and reading back goes through CREATOR.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerWrapper implements Parcelable {
    public final Messenger messenger;

    public MessengerWrapper(IBinder target) {
        super();
        messenger = new Messenger(target);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {

        if (obj != null) {

            try {
                // A non-wrapper object makes this cast throw, which is caught and treated as
                // unequal.
                MessengerWrapper otherMessenger = (MessengerWrapper) obj;
                return messenger.getBinder().equals(otherMessenger.messenger.getBinder());
            } catch (ClassCastException e) {
                return false;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return messenger.getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(messenger.getBinder());
    }

    public static final Parcelable.Creator<MessengerWrapper> CREATOR = new ParcelableCreator(20);
}
