/*
 * Builds the key from the fragment's hash code, so every call gives an equal string for the same
 * fragment, whatever the kind.
 */
package unnamed;

import ir.privitra.app.SettingFragment;

/** The key the settings screen's calls are registered under (kind 0). */
public final class SettingValueSupplier implements Action {
    public final SettingFragment fragment;
    public final int kind;

    public SettingValueSupplier(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return "SettingFragment-" + fragment.hashCode();
    }
}
