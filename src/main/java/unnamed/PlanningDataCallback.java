/*
 * Reopens the planning offer from the access panel, passing a trial flag that depends on kind and,
 * for kind 1, on the stored access data.
 */
package unnamed;

import ir.privitra.app.DarslogFragment;
import ir.privitra.app.model.res.PlanningAccessData;

/**
 * An action of the planning access panel, chosen by kind: 1 (renew) shows the planning offer again
 * with the trial flag of the access data; 0 shows the offer without a trial.
 */
public final class PlanningDataCallback implements Action {

    public final DarslogFragment fragment;
    public final PlanningAccessData data;
    public final String authHeader;
    public final int kind;

    public PlanningDataCallback(DarslogFragment fragment, PlanningAccessData data, String authHeader, int kind) {
        this.fragment = fragment;
        this.data = data;
        this.authHeader = authHeader;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 1 reads data, and a trail of exactly 1 gives the trial. The action's result is
        // always null.
        if (kind == 1) {
            fragment.showPlanningOffer(authHeader, data.getTrail() == 1);
        } else {
            fragment.showPlanningOffer(authHeader, false);
        }
        return null;
    }
}
