package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.textfield.TextInputEditText;

import ir.privitra.app.AddPlanningTaskFragment;

import java.util.ArrayList;

/**
 * Results that come back to the task form, by kind. 0: the answer to the notification permission
 * prompt; once granted, the submit is tried again. 1: the return from the system settings page;
 * the submit is tried again, and checks what is still missing. 2: the book picked in the book
 * picker ("planningBookSelected"); another book drops the chosen seasons. 3: the seasons picked
 * in the season picker ("planningSeasonsSelected").
 */
public final class ResultCallback implements ActivityResultCallback, FragmentResultListener {
    public final AddPlanningTaskFragment fragment;
    public final int kind;

    public ResultCallback(AddPlanningTaskFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        AddPlanningTaskFragment fragment = this.fragment;
        if (!fragment.isViewActive || fragment.binding == null) {
            return;
        }
        if (this.kind == 0) {
            if (Boolean.TRUE.equals(result)) {
                fragment.submitTask();
            }
            return;
        }
        fragment.submitTask();
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        AddPlanningTaskFragment fragment = this.fragment;
        if (fragment.binding == null) {
            return;
        }
        if (this.kind == 2) {
            long id = result.getLong("bookId", Long.MIN_VALUE);
            Long bookId = id == Long.MIN_VALUE ? null : Long.valueOf(id);
            if (!PlanningAlarmUtils.areEqual(bookId, fragment.bookId)) {
                // The seasons belong to the book they were picked from.
                fragment.seasonIds = new int[0];
                fragment.seasonNames = new ArrayList();
            }
            fragment.bookId = bookId;
            String name = result.getString("bookName");
            fragment.bookName = name;
            ((TextInputEditText) fragment.binding.bookInput).setText(name == null ? "" : name);
            fragment.refreshSeasonChips();
            fragment.updateBookSection();
            fragment.updateDescriptionLabel();
            return;
        }
        int[] ids = result.getIntArray("seasonIds");
        fragment.seasonIds = ids != null ? ids : new int[0];
        ArrayList<String> names = result.getStringArrayList("seasonNames");
        fragment.seasonNames = names != null ? names : new ArrayList();
        fragment.refreshSeasonChips();
    }
}
