/*
 * Handles the response to a weekly planning request for a fragment. Transport failures,
 * unsuccessful HTTP responses and null bodies all go to the fragment's load-failed handler. An
 * empty result for a next-week request sets a lock flag, refreshes the fragment and shows a dialog
 * built from the last known day. Any other body cancels the previous report job and launches a
 * coroutine on the view lifecycle scope to process it.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;
import kotlin.collections.EmptyList;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import ir.privitra.app.WeeklyPlanningFragment;
import ir.privitra.app.model.res.PlanningDayRes;

import java.util.ArrayList;
import java.util.List;

public final class WeeklyPlanningCallback extends BaseCallback {
    /**
     * Decides whether an empty result takes the dialog path, and is passed on to failure handling
     * and to the result task.
     */
    public final boolean nextWeek;
    public final WeekState request;
    public final WeeklyPlanningFragment fragment;

    public WeeklyPlanningCallback(boolean nextWeek, WeekState request, WeeklyPlanningFragment fragment, String tag, LoadFailureHandler options) {
        super(tag, options, false);
        this.nextWeek = nextWeek;
        this.request = request;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        WeeklyPlanningFragment.onPlanLoadFailed(this.nextWeek, this.fragment);
    }

    @Override
    public final void onSuccess(Call call, Response response) {
        call.getClass();

        // The raw HTTP status is checked first, so an error response is treated as a failure
        // before its body is read.
        if (!response.raw().isSuccessful()) {
            WeeklyPlanningFragment.onPlanLoadFailed(this.nextWeek, this.fragment);
            return;
        }

        List<PlanningDayRes> body = (List<PlanningDayRes>) response.body();
        if (body == null) {
            WeeklyPlanningFragment.onPlanLoadFailed(this.nextWeek, this.fragment);
            return;
        }

        // An empty list takes the dialog path only for a next-week request; an empty list in any
        // other case is processed like any other body.
        if (this.nextWeek && body.isEmpty()) {
            int totalSlots = this.request.offset;
            String displayDate = null;

            // The sign of the request offset picks which fragment flag is set and, below, which
            // title and message are shown.
            if (totalSlots > 0) {
                this.fragment.reorderLocked = true;
            } else {
                this.fragment.addLocked = true;
            }

            this.fragment.isLoading = false;
            this.fragment.posts();
            this.fragment.loadDayTasks(false);

            boolean isFull = this.request.offset > 0;
            androidx.appcompat.app.AlertDialog existingDialog = this.fragment.secondaryDialog;
            // The older dialog is dismissed first so that the new one does not stack on top of it.
            if (existingDialog != null) {
                existingDialog.dismiss();
            }

            Iterable<PlanningDayRes> dayDataIterable = this.fragment.planningDays;
            // With no days loaded, an empty list is used, so no date is found and the message
            // without a date is chosen.
            if (dayDataIterable == null) {
                dayDataIterable = (Iterable<PlanningDayRes>) EmptyList.INSTANCE;
            }

            ArrayList<Long> dayIds = new ArrayList<>();

            // Days without an id are skipped, and the last remaining id supplies the date; ids 10,
            // null and 12 yield 12.
            for (PlanningDayRes day : dayDataIterable) {
                Long id = day.getDayId();
                if (id != null) {
                    dayIds.add(id);
                }
            }

            Long lastDayId = (Long) CollectionUtils.lastOrNull(dayIds);
            if (lastDayId != null) {
                String formatted = this.fragment.formatDayDate(lastDayId.longValue());
                if (formatted != null) {
                    displayDate = StringUtils2.localizeDigits(formatted);
                }
            }

            String message;
            // For a positive offset, the message includes the date when one was found and is
            // followed by a second paragraph; otherwise a fixed single message is used.
            if (isFull) {
                message = displayDate != null ? StringUtils2.concat("\u0627\u0634\u062a\u0631\u0627\u06a9 \u0634\u0645\u0627 \u062d\u062f\u0627\u06a9\u062b\u0631 \u062a\u0627 \u062a\u0627\u0631\u06cc\u062e \u200e", displayDate, "\u200e \u0628\u0631\u0642\u0631\u0627\u0631 \u0627\u0633\u062a.") : "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0634\u0645\u0627 \u062d\u062f\u0627\u06a9\u062b\u0631 \u062a\u0627 \u067e\u0627\u06cc\u0627\u0646 \u0627\u06cc\u0646 \u0647\u0641\u062a\u0647 \u0628\u0631\u0642\u0631\u0627\u0631 \u0627\u0633\u062a.";
                message = message.concat("\n\n\u062c\u0647\u062a \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0647\u0641\u062a\u0647\u200c\u0647\u0627\u06cc \u0628\u0639\u062f\u06cc\u060c \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9 \u062e\u0648\u062f \u0631\u0627 \u062a\u0645\u062f\u06cc\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f.");
            } else {
                message = "\u0647\u0641\u062a\u0647\u0654 \u0642\u0628\u0644\u06cc \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.";
            }

            Context context = this.fragment.requireContext();
            AlertDialogBuilder builder = new AlertDialogBuilder(context, 2132082692);
            String title = isFull ? "\u062f\u0633\u062a\u0631\u0633\u06cc \u0646\u062f\u0627\u0631\u06cc\u062f" : "\u0647\u0641\u062a\u0647\u0654 \u0642\u0628\u0644\u06cc \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a";

            AlertDialog dialog = builder.setTitle(title)
                    .setIcon(2131231058)
                    .setMessage(message)
                    .setPositiveButton("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645", null)
                    .create();
            dialog.getClass();

            // The dialog is stored on the fragment so the next empty result can dismiss it, and
            // the dismiss listener receives both the fragment and the dialog.
            this.fragment.secondaryDialog = dialog;
            dialog.setOnDismissListener(new DialogDismissAction(this.fragment, dialog, 0));
            dialog.show();
            return;
        }

        // The earlier job is cancelled so that an older result is not processed after this newer
        // one.
        Job existingJob = this.fragment.reportJob;
        if (existingJob != null) {
            existingJob.cancel(null);
        }

        // The scope comes from the fragment's view lifecycle owner, so the task is tied to the
        // view rather than to the fragment itself.
        CoroutineScope scope = ScopeProvider.lifecycleScope(this.fragment.getViewLifecycleOwner());
        PlanningResultTask coroutine = new PlanningResultTask(this.nextWeek, this.fragment, this.request, body, null);

        // The returned job replaces reportJob, so a later response can cancel this one in turn.
        this.fragment.reportJob = PlanningAlarmUtils.launchCoroutine(scope, null, coroutine, 3);
    }
}
