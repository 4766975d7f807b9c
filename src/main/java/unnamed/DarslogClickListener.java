/*
 * Handles clicks for a DarslogFragment, with kind choosing one of six actions: opening a planning
 * screen for a chosen report day, navigating by login state, showing a support dialog, loading the
 * planning product, opening a purchase dialog once, or showing progress and reloading. Kinds 0 to
 * 2 do nothing unless the fragment's contentEnabled is set, while kinds 3, 4 and the default
 * branch skip that check. The listener keeps no state beyond kind and fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavController;

import ir.privitra.app.Base;
import ir.privitra.app.DarslogFragment;
import ir.privitra.app.model.res.CurrentWeekReportDay;
import ir.privitra.app.model.res.CurrentWeekReportItem;

import java.util.Iterator;
import java.util.List;

public final class DarslogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 4 pick a case, and any other value, negative included,
     * runs the reload branch.
     */
    public final int kind;
    public final DarslogFragment fragment;

    public DarslogClickListener(DarslogFragment darslogFragment, int i) {
        this.kind = i;
        this.fragment = darslogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj;
        switch (this.kind) {
            case 0:
                DarslogFragment darslogFragment = this.fragment;
                if (darslogFragment.contentEnabled) {
                    // The scan stops at the first match; obj stays null when chartData holds no
                    // such item.
                    Iterator it = darslogFragment.chartData.iterator();
                    // First item with a day id, a name and a date
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        CurrentWeekReportItem currentWeekReportItem = (CurrentWeekReportItem) obj;
                        CurrentWeekReportDay day = currentWeekReportItem.getDay();
                        Long dayId = currentWeekReportItem.getDayId();
                        if (dayId == null) {
                            // An item without its own day id falls back to its day's id, so an
                            // item with dayId null and a day whose id is 5 counts as day 5.
                            dayId = day != null ? day.getId() : null;
                        }
                        if (dayId == null) {
                            continue;
                        } else {
                            String faName = day != null ? day.getFaName() : null;
                            // A null or blank name or date disqualifies the item, and the scan
                            // moves on.
                            if (faName != null && !StringUtils.isBlank(faName)) {
                                String jalaliDate = day != null ? day.getJalaliDate() : null;
                                if (jalaliDate != null && !StringUtils.isBlank(jalaliDate)) {
                                    break;
                                }
                            }
                        }
                    }
                    CurrentWeekReportItem currentWeekReportItem2 = (CurrentWeekReportItem) obj;
                    NavController controller = ViewUtils.findController(darslogFragment);
                    Bundle bundle = new Bundle();
                    // When no item matched, the bundle stays empty and navigation still happens
                    // without a reference day.
                    if (currentWeekReportItem2 != null) {
                        CurrentWeekReportDay day2 = currentWeekReportItem2.getDay();
                        if (day2 != null) {
                            // The id is derived the same way as in the scan, so the bundle carries
                            // the id that made the item qualify.
                            Long dayId2 = currentWeekReportItem2.getDayId();
                            if (dayId2 == null) {
                                dayId2 = day2.getId();
                            }
                            if (dayId2 != null) {
                                bundle.putLong("planningReferenceDayId", dayId2.longValue());
                                bundle.putString("planningReferenceDayName", day2.getFaName());
                                bundle.putString("planningReferenceDayDate", day2.getJalaliDate());
                            }
                        }
                    }
                    controller.navigate(2131361875, bundle, null);
                    return;
                }
                return;
            case 1:
                DarslogFragment darslogFragment2 = this.fragment;
                if (darslogFragment2.contentEnabled) {
                    Base base = Base.instance;
                    // The branch acts only when AppSettings.checkOnline() returns false; otherwise
                    // the click does nothing.
                    if (!AppSettings.checkOnline()) {
                        // A logged-in user is sent to one destination; anyone else gets a long
                        // toast and is sent to another.
                        if (AppSettings.isLoggedIn()) {
                            NavController analysisController = ViewUtils.findController(darslogFragment2);
                            analysisController.navigate(2131361874, null, null);
                            return;
                        }
                        Toast.makeText(darslogFragment2.requireContext(), 2132017445, 1).show();
                        NavController menuController = ViewUtils.findController(darslogFragment2);
                        menuController.navigate(2131362507, null, null);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (this.fragment.contentEnabled) {
                    // The dialog is shown on the child fragment manager under the tag
                    // loginSupport.
                    new SupportContactsFragment().show(this.fragment.getChildFragmentManager(), "loginSupport");
                    return;
                }
                return;
            case 3:
                List reportActions = DarslogFragment.weekdayNames;
                Base base2 = Base.instance;
                // Only logged-in users trigger loadPlanningProduct, which receives the
                // authorization header and true.
                if (AppSettings.isLoggedIn()) {
                    this.fragment.loadPlanningProduct(AppSettings.getAuthorizationHeader(), true);
                    return;
                }
                return;
            case 4:
                List purchaseActions = DarslogFragment.weekdayNames;
                DarslogFragment darslogFragment3 = this.fragment;
                // The dialog opens only for a trial or when pending entries exist, and never while
                // a fragment tagged planning-purchase is already in the child fragment manager, so
                // repeated taps do not stack copies.
                if ((!darslogFragment3.isTrial && darslogFragment3.pendingEntries.isEmpty()) || this.fragment.getChildFragmentManager().findFragmentByTag("planning-purchase") != null) {
                    return;
                }
                DarslogFragment darslogFragment4 = this.fragment;
                kotlin.text.Regex dialogLog = PlanningPurchaseFragment.ALPHANUMERIC_PATTERN;
                boolean trial = darslogFragment4.isTrial;
                List entries = darslogFragment4.pendingEntries;
                boolean renewal = darslogFragment4.pendingRetry;
                // A null pendingEntries list fails here with a NullPointerException before any
                // dialog is built.
                entries.getClass();
                PlanningPurchaseFragment planningPurchaseFragment = new PlanningPurchaseFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("trial", trial);
                // Entries go into the arguments as a single Gson JSON string under subscriptions,
                // beside the trial and renewal flags.
                bundle2.putString("subscriptions", new com.google.gson.Gson().toJson(entries));
                bundle2.putBoolean("renewal", renewal);
                planningPurchaseFragment.setArguments(bundle2);
                planningPurchaseFragment.show(darslogFragment4.getChildFragmentManager(), "planning-purchase");
                return;
            default:
                // Each read of accessBinding is checked; when it is null,
                // PlanningAlarmUtils.throwUninitialized is called and, should it return, throw
                // null raises a NullPointerException.
                AccessBinding binding = this.fragment.accessBinding;
                if (binding == null) {
                    PlanningAlarmUtils.throwUninitialized("accessBinding");
                    throw null;
                }
                // The action panel and error view become GONE and the progress view VISIBLE before
                // the reload starts, so only progress shows.
                binding.actionPanel.setVisibility(8);
                AccessBinding binding2 = this.fragment.accessBinding;
                if (binding2 == null) {
                    PlanningAlarmUtils.throwUninitialized("accessBinding");
                    throw null;
                }
                binding2.progressView.setVisibility(0);
                AccessBinding binding3 = this.fragment.accessBinding;
                if (binding3 == null) {
                    PlanningAlarmUtils.throwUninitialized("accessBinding");
                    throw null;
                }
                binding3.errorView.setVisibility(8);
                // The access check runs again as a refresh the user started.
                this.fragment.loadStudentToday();
                return;
        }
    }
}
