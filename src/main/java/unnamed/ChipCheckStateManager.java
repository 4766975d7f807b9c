/*
 * Tracks which chip views are checked, by id, and keeps the single-selection and
 * required-selection rules. A second constructor instead fills the same Object-typed fields with a
 * wake lock holder and two handler wrappers, which postUpdate uses. The role each field plays
 * depends on the constructor: check and uncheck need the no-argument constructor, and postUpdate
 * needs the (Context, Looper) one, or the casts fail. check clears the previously checked chip in
 * single-selection mode before adding the new id, and uncheck can refuse to drop the last id.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChipCheckStateManager {
    public Object checkedGroup;
    public final Object checkedIds;
    public final Object checkedStates;
    public boolean selectionRequired;
    public boolean singleSelection;

    public ChipCheckStateManager() {
        this.checkedStates = new HashMap();
        this.checkedIds = new HashSet();
    }

    public ChipCheckStateManager(Context context, Looper looper) {
        // "power" is Context.POWER_SERVICE, and level 1 is PowerManager.PARTIAL_WAKE_LOCK.
        this.checkedStates = new WakeLockHolder(((android.os.PowerManager) context.getApplicationContext().getSystemService("power")).newWakeLock(1, "ExoPlayer:WakeLockManager"), "ExoPlayer:WakeLockManager");
        // Work runs on the caller's looper, while checkedGroup wraps a main-looper handler that
        // postUpdate uses for its delayed task.
        this.checkedIds = new HandlerWrapper(new Handler(looper, null));
        Looper mainLooper = Looper.getMainLooper();
        this.checkedGroup = new HandlerWrapper(new Handler(mainLooper, null));
    }

    /**
     * Returns false if the id is already checked. Example in single-selection mode with chip 5
     * checked: check(chip7) unchecks chip 5, adds 7 and returns true. In multi-selection mode
     * getCheckedId gives -1, so no other chip is unchecked.
     */
    public boolean check(ChipView chipView) {
        if (((HashSet) this.checkedIds).contains(chipView.getId())) {
            return false;
        }
        ChipView chipView2 = (ChipView) ((HashMap) this.checkedStates).get(getCheckedId());
        if (chipView2 != null) {
            uncheck(chipView2, false);
        }
        boolean z = ((HashSet) this.checkedIds).add(chipView.getId());
        if (!chipView.isChecked()) {
            chipView.setChecked(true);
        }
        return z;
    }

    /**
     * Copies the id set, then walks the children in layout order, so the result follows child
     * order rather than hash order. Ids of chips that are not children of viewGroup are dropped.
     */
    public ArrayList getCheckedIdsSortedByChildOrder(ViewGroup viewGroup) {
        HashSet hashSet = new HashSet((HashSet) this.checkedIds);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if ((childAt instanceof ChipView) && hashSet.contains(childAt.getId())) {
                arrayList.add(Integer.valueOf(childAt.getId()));
            }
        }
        return arrayList;
    }

    /**
     * In single-selection mode check keeps at most one id in the set, so the first one the
     * iterator returns is the checked chip. In multi-selection mode, or with nothing checked, the
     * result is -1.
     */
    public int getCheckedId() {
        HashSet checkedIds = (HashSet) this.checkedIds;
        return (!this.singleSelection || checkedIds.isEmpty()) ? -1 : ((Integer) checkedIds.iterator().next()).intValue();
    }

    public void clearCheckedChips() {
        ChipGroupHolder chipGroupHolder = (ChipGroupHolder) this.checkedGroup;
        if (chipGroupHolder != null) {
            new HashSet((HashSet) this.checkedIds);
            ChipGroupHolder chipGroup = (ChipGroupHolder) chipGroupHolder.group;
            GroupListener groupListener = chipGroup.onCheckedStateChangeListener;
            if (groupListener != null) {
                chipGroup.checkableGroup.getCheckedIdsSortedByChildOrder(chipGroup);
                TypedHolder typedHolder = (TypedHolder) groupListener;
                ChipGroupHolder chipGroup2 = (ChipGroupHolder) typedHolder.value;
                if (chipGroup2.checkableGroup.singleSelection) {
                    chipGroup2.getCheckedChipId();
                    throw null;
                }
            }
        }
    }

    /**
     * With force and required both true, a DirectUpdateTask runs on the worker handler. Otherwise
     * an IndexedRunnable is posted to the main handler after 1000 ms, and a GuardedUpdateTask runs
     * on the worker; both receive the same AtomicBoolean, which starts as true.
     */
    public void postUpdate(boolean force, boolean required) {
        HandlerWrapper worker = (HandlerWrapper) this.checkedIds;
        if (force && required) {
            worker.execute(new DirectUpdateTask(this, force, required));
            return;
        }
        AtomicBoolean pending = new AtomicBoolean(true);
        HandlerWrapper mainHandler = (HandlerWrapper) this.checkedGroup;
        IndexedRunnable timeout = new IndexedRunnable(22, this, pending);
        mainHandler.handler.postDelayed(timeout, 1000L);
        worker.execute(new GuardedUpdateTask(this, pending, force, required));
    }

    /**
     * Acts only on a real change, and posts an update only in single-selection mode.
     */
    public void setSelectionRequired(boolean selectionRequired) {
        if (this.selectionRequired != selectionRequired) {
            this.selectionRequired = selectionRequired;
            if (singleSelection) {
                postUpdate(true, selectionRequired);
            }
        }
    }

    /**
     * z asks to keep at least one chip checked; the id must be in the set for anything to change.
     */
    public boolean uncheck(ChipView chipView, boolean z) {
        HashSet hashSet = (HashSet) this.checkedIds;
        if (!hashSet.contains(chipView.getId())) {
            return false;
        }
        // The last checked chip stays checked when a selection is required.
        if (z && hashSet.size() == 1 && hashSet.contains(chipView.getId())) {
            chipView.setChecked(true);
            return false;
        }
        boolean remove = ((HashSet) this.checkedIds).remove(chipView.getId());
        if (chipView.isChecked()) {
            chipView.setChecked(false);
        }
        return remove;
    }
}
