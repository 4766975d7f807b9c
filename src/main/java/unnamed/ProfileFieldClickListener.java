/*
 * Click listener that forwards every tap to FillProfileFragment's loadCities; it keeps the
 * fragment, a Retrofit Response, the profile binding and a mode as given.
 */
package unnamed;

import android.view.View;

import ir.privitra.app.FillProfileFragment;

import retrofit2.Response;

/**
 * Tap on the county field of a profile that already has a county: the province's counties are
 * loaded to choose another.
 */
public final class ProfileFieldClickListener implements View.OnClickListener {
    public final FillProfileFragment fragment;
    public final Response response;
    public final FillProfileBinding binding;
    public final int mode;

    public ProfileFieldClickListener(FillProfileFragment fragment, Response response, FillProfileBinding binding, int mode) {
        this.fragment = fragment;
        this.response = response;
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Runs loadCities on every tap, whatever mode is; the tapped view is not looked at.
        this.fragment.loadCities();
    }
}
