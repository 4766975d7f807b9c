/*
 * Application lifecycle callbacks that follow one activity instance through a recreate. started is
 * set when that instance starts, and destroyed is set when it is destroyed. Matching is by
 * identity, so the new instance created by the recreate never sets either flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches an activity being recreated: whether it started again and whether the old instance was
 * destroyed.
 */
public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    /**
     * Keeps the watched instance's hash code, since activity is cleared on destroy.
     */
    public final int recreatingHashCode;
    public boolean started;
    public boolean destroyed;
    /** The token of the activity being relaunched, given once the relaunch is under way. */
    public Object token;

    public RecreationCallbacks(Activity activity) {
        this.activity = activity;
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            this.started = true;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            // Cleared so the destroyed instance is no longer reachable from these callbacks.
            this.activity = null;
            this.destroyed = true;
        }
    }
}
