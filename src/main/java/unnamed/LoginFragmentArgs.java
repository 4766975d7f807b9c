/*
 * Navigation arguments holding one required int, mustShowSnackbar, read from a Bundle into a
 * name-keyed map. A missing key goes through throwIllegalArgument. Equality, hash and text all
 * derive from that single value.
 */
package unnamed;

import androidx.navigation.NavArgs;
import android.os.Bundle;

import java.util.HashMap;

public final class LoginFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public static LoginFragmentArgs fromBundle(Bundle bundle) {
        LoginFragmentArgs loginFragmentArgs = new LoginFragmentArgs();
        bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
        // The key must be present; no default value applies.
        if (bundle.containsKey("mustShowSnackbar")) {
            loginFragmentArgs.values.put("mustShowSnackbar", Integer.valueOf(bundle.getInt("mustShowSnackbar")));
            return loginFragmentArgs;
        }
        SwitchedDispatcher.throwIllegalArgument("Required argument \"mustShowSnackbar\" is missing and does not have an android:defaultValue");
        return null;
    }

    /**
     * Unboxing needs the key to be present, which fromBundle guarantees.
     */
    public final int getMustShowSnackbar() {
        return ((Integer) this.values.get("mustShowSnackbar")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LoginFragmentArgs loginFragmentArgs = (LoginFragmentArgs) obj;
        return this.values.containsKey("mustShowSnackbar") == loginFragmentArgs.values.containsKey("mustShowSnackbar") && getMustShowSnackbar() == loginFragmentArgs.getMustShowSnackbar();
    }

    @Override
    public final int hashCode() {
        // For example, a value of 1 hashes to 32.
        return getMustShowSnackbar() + 31;
    }

    @Override
    public final String toString() {
        return "LoginFragmentArgs{mustShowSnackbar=" + getMustShowSnackbar() + "}";
    }
}
