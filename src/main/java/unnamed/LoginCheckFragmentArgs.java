/*
 * Navigation argument holder for one required, non-null "phone" string. fromBundle checks the
 * Bundle and copies the value into the arguments map. getPhone reads the value back, and equals,
 * hashCode and toString are all built on that single entry.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

public final class LoginCheckFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public static LoginCheckFragmentArgs fromBundle(Bundle bundle) {
        LoginCheckFragmentArgs result = new LoginCheckFragmentArgs();
        // Setting the class loader before reading lets the bundle unparcel its values with this
        // app's classes.
        bundle.setClassLoader(LoginCheckFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("phone")) {
            String phone = bundle.getString("phone");
            if (phone != null) {
                result.arguments.put("phone", phone);
            } else {
                // A key that is present but holds null is reported as an error and is not stored.
                ErrorReporter2.throwIllegalArgument("Argument \"phone\" is marked as non-null but was passed a null value.");
                return null;
            }
        } else {
            // A bundle with no "phone" key at all is reported as a separate error.
            ErrorReporter2.throwIllegalArgument("Required argument \"phone\" is missing and does not have an android:defaultValue");
            return null;
        }

        return result;
    }

    public final String getPhone() {
        return (String)this.arguments.get("phone");
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other != null && this.getClass() == other.getClass()) {
            LoginCheckFragmentArgs that = (LoginCheckFragmentArgs)other;
            // Both objects must agree on whether the key exists, and their phone values must be
            // equal; a null phone on either side is handled without calling equals on null.
            if (this.arguments.containsKey("phone") == that.arguments.containsKey("phone") && (this.getPhone() != null ? this.getPhone().equals(that.getPhone()) : that.getPhone() == null))
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the phone value feeds the hash, so a null phone gives 31. This stays consistent
        // with equals, since equal objects always hold equal phones.
        int result = 31 + (this.getPhone() != null ? this.getPhone().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "LoginCheckFragmentArgs{phone=" + this.getPhone() + "}";
    }
}
