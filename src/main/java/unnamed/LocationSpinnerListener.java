/*
 * Handles a click by copying one location id from a loaded student profile response into the
 * fragment and then reloading the matching list. The mode chooses which id is copied.
 */
package unnamed;

import retrofit2.Response;

import android.view.View;

import ir.privitra.app.FillProfileFragment;
import ir.privitra.app.model.res.StudentProfileRes;

public final class LocationSpinnerListener implements View.OnClickListener {
    public final int mode;
    public final FillProfileFragment fragment;
    public final Response item;

    public LocationSpinnerListener(FillProfileFragment fragment, Response item, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Response item = this.item;
        FillProfileFragment fragment = this.fragment;
        // Mode 0 takes the county id and reloads counties. Every other mode takes the province id
        // and reloads cities. The body is cast to StudentProfileRes, so the response must carry
        // one.
        switch (mode) {
            case 0: {
                fragment.countyId = ((StudentProfileRes) item.body()).getCounty_id();
                fragment.loadCounties();
                return;
            }
        }
        fragment.provinceId = ((StudentProfileRes) item.body()).getProvince_id();
        fragment.loadCities();
    }
}
