/*
 * A Parcelable that carries a sign-in result: a version, an Account, an int of extra flags and a
 * GoogleSignInAccount. `writeToParcel` writes these as numbered fields 1 to 4 inside one header
 * block. `CREATOR` is the standard Parcelable entry point for rebuilding instances.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInResponse extends SafeParcelable {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator(14);
    public final int version;
    public final Account account;
    public final GoogleSignInAccount signInAccount;
    public final int extraFlags;

    /**
     * The parameters come in field-id order: version (1), account (2), flags (3), sign-in account
     * (4).
     */
    public SignInResponse(int i, Account account, int i2, GoogleSignInAccount googleSignInAccount) {
        this.version = i;
        this.account = account;
        this.extraFlags = i2;
        this.signInAccount = googleSignInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is passed to `endHeader`, which closes the block. Every field
        // write has to stay between these two calls.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Each raw int write is preceded by a header giving its field id.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.account, i);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.extraFlags);
        ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, i);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
