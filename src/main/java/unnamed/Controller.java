/*
 * Lets a fragment method be passed wherever an Action is expected. invoke switches on kind, casts
 * receiver to the fragment type that kind needs and calls the method.
 */
package unnamed;

import ir.privitra.app.ActiveProductsFragment;
import ir.privitra.app.DarslogFragment;
import ir.privitra.app.DashboardFragment;

/**
 * A reference to a screen's no-argument method (Kotlin's receiver::method, built with the arity,
 * owner class, name, signature and flags of a Kotlin function reference), run as an action.
 * kind picks the method:
 * <ul>
 * <li>5: Darslog, check the planning access again (loadStudentToday);</li>
 * <li>6: Darslog, unlock the planning content (enableContent);</li>
 * <li>7, 8: Darslog, load the current week's report;</li>
 * <li>9: Dashboard, resolvePlanningAccess;</li>
 * <li>10: Dashboard, openTodayAddTask;</li>
 * <li>11: active products, renew the planning.</li>
 * </ul>
 */
public final class Controller implements Action {
    public final Object receiver;
    /** The method's name, as Kotlin's reference names it. */
    public final String name;
    public final int kind;

    /**
     * Only receiver, name and kind are kept; arity, owner, signature and flags are accepted so the
     * constructor matches the shape of a Kotlin function reference.
     */
    public Controller(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5:
                ((DarslogFragment) this.receiver).loadStudentToday();
                break;
            case 6:
                ((DarslogFragment) this.receiver).enableContent();
                break;
            // Kinds 7 and 8 run the same method on a Darslog receiver.
            case 7:
            case 8:
                ((DarslogFragment) this.receiver).loadCurrentWeekReport();
                break;
            case 9:
                ((DashboardFragment) this.receiver).resolvePlanningAccess();
                break;
            case 10:
                ((DashboardFragment) this.receiver).openTodayAddTask();
                break;
            // Every kind outside 5 to 10 lands here, not only 11; the receiver must then be an
            // ActiveProductsFragment, or the cast throws ClassCastException.
            default:
                ((ActiveProductsFragment) this.receiver).renewPlanning();
                break;
        }
        // Returns Unit, as a Kotlin function of type () -> Unit is expected to.
        return kotlin.Unit.INSTANCE;
    }
}
