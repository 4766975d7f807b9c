/*
 * Zero-argument lambda whose kind field picks one of four results for an activity. Kind 0 builds a
 * ViewModelFactory from the application, the activity and its intent extras. Kind 1 reports the
 * activity as fully drawn. Kind 2 wraps a kind 1 lambda in a LazyDelegate, and any other kind
 * builds a RequestPool.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class ActivityLambda extends Lambda<Object> implements Action {
    public final int kind;
    public final AppActivity activity;

    public ActivityLambda(AppActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        AppActivity activity = this.activity;

        switch (kind) {
            case 0:
                // Extras are null when the activity has no intent.
                return new ViewModelFactory(activity.getApplication(), activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
            case 1:
                activity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 2:
                // The inner kind 1 lambda is passed rather than run, so reportFullyDrawn happens
                // only when the delegate invokes it.
                return new LazyDelegate(activity.owner, (Action) (new ActivityLambda(activity, 1)));
            default: {
                RequestPool pool = new RequestPool(new FragmentTask(activity, 1));
                // Below API 33 the pool is returned without any lifecycle observer being added.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Registration has to happen on the main thread.
                    if (!PlanningAlarmUtils.safeEquals(Looper.myLooper(), Looper.getMainLooper())) {
                        new Handler(Looper.getMainLooper()).post(new TaskRunnable2(11, activity, pool));
                    } else {
                        activity.getLifecycle().addObserver(new ContextAvailableListener(0, pool, activity));
                    }
                }
                return pool;
            }
        }
    }
}
