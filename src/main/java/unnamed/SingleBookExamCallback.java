/*
 * A callback bound to a SingleBookExamFragment, whose mode decides what to do with the incoming
 * value. Mode 0 handles a chapter's selection change by splitting the whole exam duration across
 * the selected chapters. Modes 1 and 3 store a manual start time, and mode 2 or any higher mode
 * stores a manual end time. Each path needs the fragment's binding or chapterAdapter and fails
 * through throwUninitialized while that is still null, so the callback must fire only after the
 * view is set up.
 */
package unnamed;

import ir.privitra.app.SingleBookExamFragment;

import java.util.ArrayList;
import java.util.Calendar;

public final class SingleBookExamCallback implements QuestionCountListener {
    public final int mode;
    public final SingleBookExamFragment fragment;

    public SingleBookExamCallback(SingleBookExamFragment singleBookExamFragment, int i) {
        this.mode = i;
        this.fragment = singleBookExamFragment;
    }

    @Override // unnamed.QuestionCountListener
    public final Object invoke(Object obj) {
        int i = this.mode;
        SingleBookExamFragment singleBookExamFragment = this.fragment;
        switch (i) {
            case 0: {
                // This is the chapter that was just toggled; it is changed only when there is not
                // enough time for it.
                ChapterItem chapterItem = (ChapterItem) obj;
                ArrayList arrayList = singleBookExamFragment.chapters;
                // Collects the selected chapters in list order, and that order decides which
                // chapters get the remainder minutes.
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : arrayList) {
                    if (((ChapterItem) obj2).selected) {
                        arrayList2.add(obj2);
                    }
                }
                // With nothing selected no duration changes, but every row is still notified with
                // the "UPDATE_TIME" payload, from position 0 through the list size.
                if (arrayList2.isEmpty()) {
                    AdapterBase adapterBase = singleBookExamFragment.chapterAdapter;
                    if (adapterBase != null) {
                        adapterBase.notifyItemRangeChanged(0, arrayList.size(), "UPDATE_TIME");
                    } else {
                        PlanningAlarmUtils.throwUninitialized("chapterAdapter");
                        throw null;
                    }
                } else {
                    // Uses whole minutes only, and leftover seconds are dropped; for example,
                    // 95,000 ms gives 1 minute.
                    int totalMinutes = (int) (singleBookExamFragment.computeDurationMillis() / 60000L);
                    int size = arrayList2.size();
                    // Each selected chapter needs at least one minute. If there are fewer minutes
                    // than chapters, the toggled chapter is unselected, a message is shown and no
                    // duration changes.
                    if (totalMinutes < size) {
                        chapterItem.selected = false;
                        SingleBookExamBinding singleBookExamBinding = singleBookExamFragment.binding;
                        if (singleBookExamBinding != null) {
                            SnackbarHelper.showMessage("زمان کافی از کل زمان آزمون، برای این فصل باقی نمانده است.", singleBookExamBinding.btnSubmit, singleBookExamBinding.root);
                        } else {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        // Spread the whole minutes evenly, giving the remainder to the first chapters
                        int minutesPerChapter = totalMinutes / size;
                        int remainder = totalMinutes % size;
                        for (ChapterItem chapterItem2 : (ArrayList<ChapterItem>) arrayList2) {
                            ChapterDetails chapterDetails = chapterItem2.duration;
                            if (chapterDetails == null) {
                                // A chapter with no details gets a new ChapterDetails attached, so
                                // that its duration has somewhere to be stored.
                                chapterDetails = new ChapterDetails(127, 0L);
                                chapterItem2.duration = chapterDetails;
                            }
                            // For example, 10 minutes over 3 chapters gives 3 each with a
                            // remainder of 1, so the first chapter gets 4 minutes and the other
                            // two get 3, which adds up to 10.
                            chapterDetails.millis = ((remainder > 0 ? 1 : 0) + minutesPerChapter) * 60000L;
                            if (remainder > 0) {
                                remainder--;
                            }
                        }
                        AdapterBase adapterBase2 = singleBookExamFragment.chapterAdapter;
                        if (adapterBase2 != null) {
                            adapterBase2.notifyItemRangeChanged(0, arrayList.size(), "UPDATE_TIME");
                        } else {
                            PlanningAlarmUtils.throwUninitialized("chapterAdapter");
                            throw null;
                        }
                    }
                }
                // This runs on every mode-0 path that did not throw, including the case where
                // there was not enough time.
                singleBookExamFragment.updateSubmitButton();
                singleBookExamFragment.saveState();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Calendar calendar = (Calendar) obj;
                // The new start is stored before updateManualDuration runs, so the recomputed
                // duration uses it.
                singleBookExamFragment.manualStart = calendar;
                SingleBookExamBinding singleBookExamBinding2 = singleBookExamFragment.binding;
                if (singleBookExamBinding2 != null) {
                    singleBookExamBinding2.tvManualStart.setText(SingleBookExamFragment.formatTime(calendar));
                    singleBookExamFragment.updateManualDuration();
                    return kotlin.Unit.INSTANCE;
                }
                PlanningAlarmUtils.throwUninitialized("binding");
                throw null;
            }
            case 2: {
                Calendar calendar2 = (Calendar) obj;
                singleBookExamFragment.manualEnd = calendar2;
                SingleBookExamBinding singleBookExamBinding3 = singleBookExamFragment.binding;
                if (singleBookExamBinding3 != null) {
                    singleBookExamBinding3.tvManualEnd.setText(SingleBookExamFragment.formatTime(calendar2));
                    singleBookExamFragment.updateManualDuration();
                    return kotlin.Unit.INSTANCE;
                }
                PlanningAlarmUtils.throwUninitialized("binding");
                throw null;
            }
            case 3: {
                Calendar calendar3 = (Calendar) obj;
                singleBookExamFragment.manualStart = calendar3;
                SingleBookExamBinding singleBookExamBinding4 = singleBookExamFragment.binding;
                if (singleBookExamBinding4 != null) {
                    singleBookExamBinding4.tvManualStart.setText(SingleBookExamFragment.formatTime(calendar3));
                    singleBookExamFragment.updateManualDuration();
                    return kotlin.Unit.INSTANCE;
                }
                PlanningAlarmUtils.throwUninitialized("binding");
                throw null;
            }
            default: {
                Calendar calendar4 = (Calendar) obj;
                singleBookExamFragment.manualEnd = calendar4;
                SingleBookExamBinding singleBookExamBinding5 = singleBookExamFragment.binding;
                if (singleBookExamBinding5 != null) {
                    singleBookExamBinding5.tvManualEnd.setText(SingleBookExamFragment.formatTime(calendar4));
                    singleBookExamFragment.updateManualDuration();
                    return kotlin.Unit.INSTANCE;
                }
                PlanningAlarmUtils.throwUninitialized("binding");
                throw null;
            }
        }
    }
}
