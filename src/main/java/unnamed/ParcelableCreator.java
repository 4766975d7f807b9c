/*
 * Both createFromParcel and newArray switch on kind, so each supported class gets matching object
 * and array creation; any other kind throws IllegalStateException.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The CREATOR of several Parcelable classes; kind picks the class: 1 ActivityResult, 20
 * MessengerWrapper, 29 ViewSavedState. Each reads back what its class's writeToParcel wrote.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 1: {
                // The code, a 0/1 presence flag, then the Intent only when present.
                int resultCode = in.readInt();
                // A 0 flag means no Intent was written, so nothing more is read; any other value
                // reads the Intent from the bytes that follow.
                Intent data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
                return new ActivityResult(data, resultCode);
            }
            case 20:
                return new MessengerWrapper(in.readStrongBinder());
            case 29:
                // The parcel is handed whole to ViewSavedState's constructor, which reads the
                // rest.
                return new ViewSavedState(in);
            default:
                throw new IllegalStateException("Unknown parcelable kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 1:
                return new ActivityResult[size];
            case 20:
                return new MessengerWrapper[size];
            case 29:
                return new ViewSavedState[size];
            default:
                throw new IllegalStateException("Unknown parcelable kind " + kind);
        }
    }
}
