/*
 * Acts as a Function0, so the request is built only when invoked, and each invocation makes a new
 * retrofit Call for the stored id.
 */
package unnamed;

import ir.privitra.app.model.res.ProvincesRes;

import kotlin.jvm.functions.Function0;

import retrofit2.Call;

/**
 * Loads one level of the location lists for a cached call: mode 1 the cities of province id,
 * mode 0 the districts of county id.
 */
public final class LocationLoader implements Function0<Call<ProvincesRes>> {
    public final ApiClient apiClient;
    public final long id;
    public final int mode;

    public LocationLoader(ApiClient apiClient, long id, int mode) {
        this.apiClient = apiClient;
        this.id = id;
        this.mode = mode;
    }

    @Override
    public final Call<ProvincesRes> invoke() {
        // Only mode 1 calls getProvince; every other mode, not just 0, calls getCounty.
        switch (this.mode) {
            case 1:
                return this.apiClient.service.getProvince(this.id);
            default:
                return this.apiClient.service.getCounty(this.id);
        }
    }
}
