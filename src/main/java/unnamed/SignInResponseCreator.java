/*
 * Rebuilds a SignInResponse from a safe parcel by walking its fields up to the header's end
 * position, keeping the last value seen for each known id. Fields left out keep their defaults, 0
 * or null, and unknown ids are skipped, so newer writers with extra fields still parse.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a SignInResponse (kind 14) from its safe parcel: fields 1 to 4 as SignInResponse writes them. */
public final class SignInResponseCreator implements Parcelable.Creator<SignInResponse> {
    public final int kind;

    public SignInResponseCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SignInResponse createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute end position of its fields, which
        // bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        Account account = null;
        int extraFlags = 0;
        GoogleSignInAccount signInAccount = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    extraFlags = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    signInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    // Skipping by the header's size keeps the reader aligned on the next field.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws when the position did not land exactly on the end, rejecting a malformed parcel.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInResponse(version, account, extraFlags, signInAccount);
    }

    @Override
    public SignInResponse[] newArray(int size) {
        // The array comes back filled with null.
        return new SignInResponse[size];
    }
}
