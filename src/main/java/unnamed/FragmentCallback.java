/*
 * Turns a screen object and a kind into small callbacks. The no-argument invoke picks a branch by
 * the screen's runtime type and then by kind. It answers with a call key, a resumed or view-alive
 * flag, or a navigation. The one-argument invoke refreshes the add-study screen after a chapter
 * tick. Nothing is cached, so each call reads the screen's current field.
 */
package unnamed;

import ir.privitra.app.AddStudyFragment;
import ir.privitra.app.DarslogFragment;
import ir.privitra.app.SettingFragment;
import ir.privitra.app.WeeklyPlanningFragment;

/**
 * Small actions of the study, Darslog, settings and weekly planning screens, chosen by the screen
 * and kind:
 * <ul>
 * <li>add study: 0 the key its calls are registered under, 1 whether it is still resumed (a late
 * answer is dropped otherwise), 2 a chapter was ticked or unticked;</li>
 * <li>Darslog: 0 whether it is still resumed, 1 and 3 open the login screen, 2 its call key;</li>
 * <li>settings: 1 whether it is still resumed;</li>
 * <li>weekly planning: 2 whether its view is still there.</li>
 * </ul>
 */
public final class FragmentCallback implements Action, QuestionCountListener {
    /**
     * One of the four screen types. Any object that is not add study, Darslog or settings is cast
     * as weekly planning.
     */
    public final Object fragment;
    public final int kind;

    public FragmentCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object target = this.fragment;
        if (target instanceof AddStudyFragment) {
            AddStudyFragment fragment = (AddStudyFragment) target;
            if (this.kind == 0) {
                // The key pairs the class name with the identity hash, so each screen instance
                // gets its own key. For example, hashCode 12345 gives "AddStudyFragment-12345".
                return "AddStudyFragment-" + fragment.hashCode();
            }
            return Boolean.valueOf(fragment.resumed);
        }
        if (target instanceof DarslogFragment) {
            DarslogFragment fragment = (DarslogFragment) target;
            switch (this.kind) {
                case 0:
                    return Boolean.valueOf(fragment.isResumed);
                case 2:
                    return "DarslogFragment-" + fragment.hashCode();
                // Every kind but 0 and 2 lands here. The controller found for the screen navigates
                // to destination 2131362507 with no arguments or options. Unit is returned because
                // there is no value to give back.
                default:
                    ViewUtils.findController(fragment).navigate(2131362507, null, null);
                    return kotlin.Unit.INSTANCE;
            }
        }
        if (target instanceof SettingFragment) {
            // Settings ignores kind and always reports its resumed flag.
            return Boolean.valueOf(((SettingFragment) target).resumed);
        }
        return Boolean.valueOf(((WeeklyPlanningFragment) target).isViewActive);
    }

    /** A chapter of the add-study list was ticked or unticked: the start button and draft follow. */
    @Override
    public final Object invoke(Object item) {
        // The item is not read. The button state is refreshed before the draft is saved.
        AddStudyFragment fragment = (AddStudyFragment) this.fragment;
        fragment.updateStartButtonState();
        fragment.saveState();
        return kotlin.Unit.INSTANCE;
    }
}
