/*
 * invoke does not read kind. target is always cast to Context, so a target of any other type
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;

/**
 * A deferred value taken from the app; kind 2 gives the application context of the target.
 */
public final class BaseAction implements Action {
    public final int kind;
    public final Object target;

    public BaseAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ((Context) target).getApplicationContext();
    }
}
