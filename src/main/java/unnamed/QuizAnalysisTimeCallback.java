/*
 * Receives a Calendar from the time picker and writes it into the fragment's manual range, with
 * the end kept in manualStartTime. After either pick it refreshes the shown times, updates whether
 * submit is enabled and schedules a save. Picking a start leads straight into the end picker, with
 * a new callback of kind 3.
 */
package unnamed;

import ir.privitra.app.QuizAnalysisFragment;

import java.util.Calendar;

/**
 * A time picked in the analysis screen's time picker, by kind: 2 is the start of the manual
 * range (the end picker follows at once), 3 its end.
 */
public final class QuizAnalysisTimeCallback implements QuestionCountListener {
    public final QuizAnalysisFragment fragment;
    public final int kind;

    public QuizAnalysisTimeCallback(QuizAnalysisFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The picker must deliver a Calendar; any other value fails this cast.
        Calendar picked = (Calendar) value;
        QuizAnalysisFragment fragment = this.fragment;
        if (this.kind == 2) {
            fragment.manualStart = picked;
            // An end before the new start no longer fits and is picked again.
            if (fragment.manualStartTime != null && fragment.manualStartTime.before(picked)) {
                fragment.manualStartTime = null;
            }
            fragment.updateManualTimes();
            // The end picker opens at the kept end if one survived, otherwise at the start just
            // picked.
            fragment.showTimePicker("\u062a\u0627 (\u067e\u0627\u06cc\u0627\u0646)",
                    fragment.manualStartTime != null ? fragment.manualStartTime : picked, false,
                    new QuizAnalysisTimeCallback(fragment, 3));
        } else {
            // Any kind other than 2 stores the end as picked.
            fragment.manualStartTime = picked;
            fragment.updateManualTimes();
        }
        // This runs for both kinds, after the range fields are updated, so the enabled state and
        // the save see the new times.
        fragment.updateSubmitEnabled();
        fragment.scheduleSave();
        return kotlin.Unit.INSTANCE;
    }
}
