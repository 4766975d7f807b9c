/*
 * Kinds 3, 4 and 22 return a fresh store on every invoke, so callers get a new instance per call.
 * Kind 6 reads httpClient from the API client each time, with no caching here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The app's small shared lambdas, told apart by kind. Kinds 3 and 4 make a screen's planning
 * access store, 6 the shared HTTP client, 22 the store of today's day id; every other kind is the
 * "is its owner still there" check of a callback whose owner outlives its calls (the activity, the
 * messaging service, a dialog), so it always answers true.
 */
public final class ErrorPolicy implements Action {
    public final int kind;

    public ErrorPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
            case 4:
                return new PlanningAccessStore();
            case 6:
                return AppContainer.getApiClient().httpClient;
            case 22:
                return new TodayDayStore();
            default:
                // Every kind not listed returns true, whatever its number.
                return Boolean.TRUE;
        }
    }
}
