package unnamed;

import android.view.View;

import ir.privitra.app.DarslogFragment;
import ir.privitra.app.DashboardFragment;

import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Action cancelable;

    public ActionClickListener(int i, Action cancelable) {
        this.kind = i;
        this.cancelable = cancelable;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Action cancelable = this.cancelable;
        switch (kind) {
            case 0:
                List list = DarslogFragment.weekdayNames;
                if (cancelable != null) {
                    cancelable.invoke();
                    return;
                }
                return;
            case 1:
                List list2 = DarslogFragment.weekdayNames;
                cancelable.invoke();
                return;
            case 2:
                List list3 = DarslogFragment.weekdayNames;
                if (cancelable != null) {
                    cancelable.invoke();
                    return;
                }
                return;
            default:
                int i = DashboardFragment.lastPlanningState;
                if (cancelable != null) {
                    cancelable.invoke();
                    return;
                }
                return;
        }
    }
}
