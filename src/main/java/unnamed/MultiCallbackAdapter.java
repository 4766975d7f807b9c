/*
 * Routes many Android, media, Play services and app callbacks through one class. Each instance
 * holds an integer kind and a target object, and each callback method casts target to the type it
 * needs. The methods with several behaviors (execute, onComplete, write, onRefresh, onResult)
 * switch on kind and send unknown kinds to their default branch; the rest ignore kind. The
 * constructor's caller fixes the pairing of kind, target type and the interface that is invoked. A
 * mismatch fails with ClassCastException only at call time.
 */
package unnamed;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import android.content.ClipData;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ir.privitra.app.Base;
import ir.privitra.app.LoginCheckFragment;
import ir.privitra.app.MainActivity;
import ir.privitra.app.NewExamOrQuizFragment;
import ir.privitra.app.QuizExamAnalysisListFragment;
import ir.privitra.app.SettingFragment;
import ir.privitra.app.ShowFinalExamFragment;
import ir.privitra.app.WeeklyPlanningFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MultiCallbackAdapter implements GuardedWork,
        EventConsumer,
        ScaleCalculator,
        ValueSink,
        androidx.fragment.app.FragmentResultListener,
        FloatChangeListener,
        Updatable,
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
        TaskResultListener,
        SeiConsumer,
        androidx.activity.result.ActivityResultCallback,
        androidx.appcompat.widget.Toolbar.OnMenuItemClickListener {

    /**
     * Read only by the switching methods and fixed per instance.
     */
    public final int kind;
    /**
     * Never replaced, but its concrete type must match whichever callback is invoked.
     */
    public final Object target;

    public MultiCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object execute() {
        switch (kind) {
            default: {
                // Default kind: queries the store with Guard(14) and hands every returned record
                // to the scheduler with 1 and false, then returns null as the work result.
                WorkInitializer helper = (WorkInitializer) target;
                EventStore repository = (EventStore) helper.eventStore;
                for (EventRecord book : (Iterable<EventRecord>) repository.query(new Guard(14))) {
                    ((TransportRuntime.WorkScheduler) helper.scheduler).schedule(book, 1, false);
                }
                return null;
            }
            case 14: {
                EventStore repository = (EventStore) ((PaymentItemBinding) target).store;
                SQLiteDatabase db = repository.getDatabase();
                // Both statements share one transaction, and endTransaction in finally commits
                // only if setTransactionSuccessful was reached. A failure in either statement
                // therefore leaves the dropped-event rows and the upload timestamp unchanged.
                db.beginTransaction();
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    db.compileStatement(
                            "UPDATE global_log_event_state SET last_metrics_upload_ms=" + repository.clock.getTime()).execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            }
        }
    }

    /**
     * Treats the input as a Chunk and adds it to the target TrackSelectorHolder.
     */
    @Override
    public void accept(Object input) {
        ((TrackSelectorHolder) target).add(
                (Chunk) input
        );
    }

    /**
     * Returns the ratio of usable inner width (inner width minus minStart and minEnd) to the
     * measured element width, never below minScale. For example, inner 300, minStart and minEnd 10
     * and width 560 give 280/560 = 0.5, which minScale 0.6 raises to 0.6.
     */
    @Override
    public float computeScale(StyledElement element, RectBounds bounds, RectF inner) {
        ScaleSettings builder = (ScaleSettings) target;
        // Throws NullPointerException for a null bounds before anything is measured.
        bounds.getClass();
        float scale = builder.minScale;
        float width = bounds.measureWidth(element);
        // A zero width yields a neutral ratio of 1 instead of a division by zero.
        return Math.max(scale, width == 0.0f ? 1.0f : (inner.width() - (bounds.minStart + bounds.minEnd)) / width);
    }

    /**
     * Pulls the value from the provider and stores it in the target holder, replacing any earlier
     * value.
     */
    @Override
    public void setValueFrom(DependencyProvider value) {
        ((ValueHolder) target).value = (ValueBox) value.get();
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        WeeklyPlanningFragment fragment = (WeeklyPlanningFragment) target;
        List unused = WeeklyPlanningFragment.weekdayNames;
        // Throws on a null bundle. A missing "added" key reads as false, so the planning list is
        // refreshed only on an explicit true.
        result.getClass();
        if (result.getBoolean("added")) {
            fragment.refreshPlanning();
        }
    }

    @Override
    public void onSliderChanged(float valueFrom) {
        SliderView slider = (SliderView) target;
        SliderLabel labels = slider.labelHelper.label;
        // The label refresh is skipped when the value is unchanged, but the slider update below
        // runs every time.
        if (labels.value != valueFrom) {
            labels.value = valueFrom;
            labels.refresh(false);
        }
        slider.updateValue(slider.currentValue);
    }

    @Override
    public void onComplete() {
        switch (kind) {
            default: {
                ((ConstraintLayout) ((FragmentBinding) target).root).callOnClick();
                return;
            }
            case 10: {
                ShowFinalExamFragment fragment = (ShowFinalExamFragment) target;
                fragment.getBinding();
                fragment.showPdf();
                return;
            }
        }
    }

    /**
     * Default kind passes the SEI payload to consumeRegistered and kind 7 passes it to consume,
     * both with the target's outputs.
     */
    @Override
    public void write(long tagBit, androidx.media3.common.util.ParsableByteArray byteBuffer) {
        switch (kind) {
            default: { PdfStorage.consumeRegistered(tagBit, byteBuffer, ((SeiTrackOutputs) target).outputs); return; }
            case 7: { PdfStorage.consume(tagBit, byteBuffer, ((SeiTrackOutputs) target).outputs); return; }
        }
    }

    /**
     * Positions 0 to 2 get a fixed prefix, the size of the matching list and ")". For example, 5
     * items in tabTwoItems give the second prefix followed by "5)"; any other position gets an
     * empty label.
     */
    @Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab state, int position) {
        QuizExamAnalysisListFragment fragment = (QuizExamAnalysisListFragment) target;
        int count;
        String prefix;
        String label;
        switch (position) {
            case 0:
                count = fragment.tabOneItems.size();
                prefix = "\u0646\u06cc\u0627\u0632\u0645\u0646\u062f \u062a\u062d\u0644\u06cc\u0644 (";
                label = prefix + count + ")";
                break;
            case 1:
                count = fragment.tabTwoItems.size();
                prefix = "\u0622\u0632\u0645\u0648\u0646\u200c\u0647\u0627 (";
                label = prefix + count + ")";
                break;
            case 2:
                count = fragment.tabThreeItems.size();
                prefix = "\u0622\u0632\u0645\u0648\u0646\u06a9\u200c\u0647\u0627 (";
                label = prefix + count + ")";
                break;
            default:
                label = "";
                break;
        }
        // TextUtils.isEmpty(null) is true, so the content description is set whenever the label is
        // non-empty, while the text is set in every case.
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(label)) {
            state.setContentDescription(label);
        }
        state.setText(label);
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            default: {
                SettingFragment host = (SettingFragment) target;
                // Does nothing when the fragment is detached or has no view.
                if (host.isAdded()) {
                    Runnable hideRunnable = host.hideRunnable;
                    View view = host.getView();
                    if (view != null) {
                        // Removing before reposting leaves one pending hideRunnable, so repeated
                        // refreshes push the hide to 300 ms after the latest one instead of
                        // queuing several.
                        view.removeCallbacks(hideRunnable);
                        view.postDelayed(hideRunnable, 300L);
                    }
                }
                return;
            }
            case 8: {
                TextView field = (AutoCompleteTextView) ((SearchFieldHolder) target).searchField;
                Base base = Base.instance;
                // Refills the search field with the stored student grade name.
                field.setText(AppSettings.getStudentGradeName());
                return;
            }
        }
    }

    /**
     * The task argument is ignored and kind picks the action. The default cancels the target
     * future without interrupting a running task, 16 dispatches the intent, and 18 completes the
     * target's source with null.
     */
    @Override
    public void onResult(com.google.android.gms.tasks.Task task) {
        switch (kind) {
            default: { ((ScheduledFuture<?>) target).cancel(false); return; }
            case 16: { Intent intent = (Intent) target; Response.dispatch(intent); return; }
            case 18: { ((TaskCompletion) target).source.complete(null); return; }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        LoginCheckFragment fragment = (LoginCheckFragment) target;
        ((androidx.activity.result.ActivityResult) result).getClass();
        // -1 is Activity.RESULT_OK; any other result leaves the form untouched.
        if (((androidx.activity.result.ActivityResult) result).getResultCode() == -1) {
            Intent intent = ((androidx.activity.result.ActivityResult) result).getData();
            if (intent != null) {
                String sms = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                String digits;
                if (sms != null) {
                    // The first four-digit group of the SMS is the verification code.
                    Matcher m = Pattern.compile("(\\d{4})").matcher(sms);
                    // find takes the first run of four digits, so "code 123456" yields "1234".
                    if (m.find()) { digits = m.group(1); }
                    else { digits = null; }
                } else { digits = null; }
                // Entering the code and clicking the button submits it without user input; nothing
                // happens when no code was found.
                if (digits != null) {
                    ((EditText) fragment.getBinding().editText).setText(digits);
                    ((MaterialButton) fragment.getBinding().button).callOnClick();
                }
            }
        }
    }

    /**
     * Wraps the bytes in a BytePacket with a null second part and encodes it through the target.
     */
    public void sendBytes(byte[] data) {
        ((Encoder2) target).encode(
                new BytePacket(data, null)
        );
    }

    /**
     * Adapts an IME content commit to the view's receive-content pipeline and reports whether it
     * was accepted.
     */
    public boolean commitContent(InputContentInfoCompat request, int flags, Bundle options) {
        View view = (View) target;
        // Bit 1 of flags asks for read permission on API 25 and up. A failed requestPermission is
        // logged and the commit is refused with false.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                request.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable info = (Parcelable) request.unwrap();
            // Copies options instead of writing into the caller's bundle, and creates a new bundle
            // when it is null.
            options = options == null ? new Bundle() : new Bundle(options);
            options.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        InputContentInfoCompat content = request;
        ClipData clip = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        ContentBuilder builder;
        // API 31 and up uses the platform builder and older versions the compat one; both get the
        // same clip and source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentBuilder(clip, 2);
        } else {
            CompatContentBuilder compat = new CompatContentBuilder();
            compat.clip = clip;
            compat.source = 2;
            builder = compat;
        }
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(options);
        // Returns true only when performReceiveContent returns null.
        return ViewTags.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        NewExamOrQuizFragment fragment = (NewExamOrQuizFragment) target;
        // Only item id 100 is handled; returning false lets other handlers process other items.
        if (item.getItemId() != 100) { return false; }
        ArrayList hiddenBooks = fragment.filteredOutItems;
        // With no filtered-out items and no default edu ids there is nothing to list, so a message
        // is shown and the click is still consumed.
        if (hiddenBooks.isEmpty() && NewExamOrQuizFragment.defaultEduIdsForStudent().isEmpty()) {
            MainActivity activity = MainActivity.instance;
            AppContainer.showMessage(-7829368, 24,
                    "\u06a9\u062a\u0627\u0628 \u0645\u062d\u0641\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f.",
                    "\u0628\u0631\u0627\u06cc \u0645\u062e\u0641\u06cc \u06a9\u0631\u062f\u0646 \u06a9\u062a\u0627\u0628\u060c \u0631\u0648\u06cc \u0627\u0633\u0645 \u06cc\u0627 \u0634\u0645\u0627\u0631\u0647 (\u0639\u062f\u062f) \u06a9\u062a\u0627\u0628 \u0639\u0645\u0648\u0645\u06cc \u0645\u0648\u0631\u062f\u0646\u0638\u0631 \u0644\u0645\u0633 \u0637\u0648\u0644\u0627\u0646\u06cc \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u06cc\u062f.");
            return true;
        }
        EduCodeFragment dialog = new EduCodeFragment();
        fragment.activeDialog = dialog;
        Iterable sections = NewExamOrQuizFragment.buildSections(hiddenBooks, true);
        LinkedHashSet extra = fragment.extraEduIds;
        List storedCodes = NewExamOrQuizFragment.defaultEduIdsForStudent();
        IdResolver idResolver = new IdResolver(1, fragment);
        // Throws NullPointerException if extraEduIds is null, before the dialog is filled.
        extra.getClass();
        ArrayList allNames = new ArrayList<>();
        // Flattens the books of every section built from the filtered-out items into one list, and
        // the dialog receives a new list holding them.
        for (BookSection section : (Iterable<BookSection>) sections) { CollectionUtils.addAll(allNames, section.books); }
        dialog.allItems = new ArrayList<>(allNames);
        dialog.selectedCodes = CollectionUtils.toMutableSet(extra);
        dialog.codes = storedCodes;
        dialog.idFactory = idResolver;
        dialog.show(fragment.getChildFragmentManager(), "HiddenBooks");
        return true;
    }
}
