/*
 * Routes callbacks of several screens through one class. onCodeSelected switches on kind and casts
 * target to that kind's screen. It stores the code on that screen and asks it to reload.
 * handleConsentIntent serves the login-code screen.
 */
package unnamed;

import android.content.Intent;

import ir.privitra.app.FinalExamBooksFragment;
import ir.privitra.app.FinalExamFragment;
import ir.privitra.app.LoginCheckFragment;
import ir.privitra.app.NewStudyFragment;
import ir.privitra.app.StudentFinalExamFragment;

/**
 * Listener of a screen, chosen by kind: the chip lists (grades or months) report the chosen code,
 * and the SMS receiver of the login-code screen hands over the user-consent intent.
 * <ul>
 * <li>6: final-exam books: the grade waiting for confirmation.</li>
 * <li>7: final exams of a book: the month tab.</li>
 * <li>10: login code check: the SMS consent intent.</li>
 * <li>13: new study: the grade whose books are listed.</li>
 * <li>14: planning books dialog: the grade whose books are listed.</li>
 * <li>16: final-exam history: the month tab.</li>
 * </ul>
 */
public final class IntentConsumer {
    public final int kind;
    public final Object target;

    public IntentConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** A chip of the list was chosen; code is its grade or month. */
    public final void onCodeSelected(int code) {
        // kind must match the type of target, or the cast throws ClassCastException. Every kind
        // not listed, 16 among them, goes to the default branch.
        switch (this.kind) {
            case 6: {
                FinalExamBooksFragment fragment = (FinalExamBooksFragment) this.target;
                // Only marks the grade; the select button applies it.
                fragment.pendingGrade = code;
                fragment.updateSelectionState();
                return;
            }
            case 7:
                ((FinalExamFragment) this.target).selectMonth(code);
                return;
            case 13: {
                NewStudyFragment fragment = (NewStudyFragment) this.target;
                // Set before populateLists runs, so the fetch works with the new grade.
                fragment.selectedGrade = code;
                // An empty list makes populateLists fetch the grade's studies.
                fragment.allList.clear();
                fragment.recentList.clear();
                NewStudyFragment.populateLists(fragment);
                return;
            }
            case 14: {
                PlanningFragment fragment = (PlanningFragment) this.target;
                // Stored before loadPlanningData runs, so the load uses the chosen grade.
                fragment.currentGrade = code;
                fragment.loadPlanningData();
                return;
            }
            default: {
                StudentFinalExamFragment fragment = (StudentFinalExamFragment) this.target;
                // The tab is stored on the fragment and also passed to loadExams.
                fragment.selectedTab = code;
                // loadExams asks the server only for an empty list.
                fragment.items.clear();
                fragment.loadExams(code);
                return;
            }
        }
    }

    /** The SMS retriever's consent intent: shown to the user, who allows reading the code. */
    public final void handleConsentIntent(Intent consentIntent) {
        // Valid only for kind 10, where target is the login-code fragment. The launcher shows the
        // consent screen, and its result goes to the callback that fragment registered.
        LoginCheckFragment fragment = (LoginCheckFragment) this.target;
        fragment.permissionLauncher.launch(consentIntent);
    }
}
