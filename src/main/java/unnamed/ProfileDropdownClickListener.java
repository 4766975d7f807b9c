/*
 * Click listener that forwards a tap to FillProfileFragment, picking the loader by mode.
 */
package unnamed;

import android.view.View;

import ir.privitra.app.FillProfileFragment;

import retrofit2.Response;

/**
 * Tap on a location field of the profile: mode 0 (district) loads the county's districts, mode 1
 * (county) loads the province's counties.
 */
public final class ProfileDropdownClickListener implements View.OnClickListener {
    public final FillProfileFragment fragment;
    public final Response response;
    public final int mode;

    public ProfileDropdownClickListener(FillProfileFragment fragment, Response response, int mode) {
        this.fragment = fragment;
        this.response = response;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 calls loadCounties; every other value, not just 1, falls through to
        // loadCities. The tapped view itself is not looked at.
        if (this.mode == 0) {
            this.fragment.loadCounties();
        } else {
            this.fragment.loadCities();
        }
    }
}
