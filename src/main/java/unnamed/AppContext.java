/*
 * Gathers several unrelated roles in one mutable object, each filled by its own constructor or
 * fields. The roles are: the profile form's date-picker listener, a custom tab's intent and
 * options, a video renderer, a pending request, and a cross-process file lock. Only the fields of
 * the role in use are set; the rest stay null.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

import ir.hamsaa.persiandatepicker.f;
import ir.privitra.app.FillProfileFragment;

/**
 * The profile form's date-picker selection target: the Persian date picker that
 * DatePickerClickListener opens is handed the form's binding and its fragment through this, and
 * the picked date goes into the form's birthday field as the loaded profile shows it.
 */
public final class AppContext implements Dependency, f.Listener {

    public final FillProfileBinding binding;
    public final FillProfileFragment fragment;

    public AppContext(FillProfileBinding binding, FillProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        AutoCompleteTextView birthdayInput = (AutoCompleteTextView) this.binding.birthDateInput;
        // The English locale keeps the digits ASCII whatever the device language: year 1402, month
        // 3, day 7 gives "1402/03/07".
        birthdayInput.setText(String.format(java.util.Locale.ENGLISH, "%04d/%02d/%02d", year, month, day));
        // Left-to-right direction keeps the year/month/day order when the layout is right-to-left.
        birthdayInput.setTextDirection(View.TEXT_DIRECTION_LTR);
    }

    @Override
    public void onDismissed() {
    }

    /** A custom tab's intent and its start options (see Request2.build()). */
    public Object intent;
    public Object options;

    /** The video renderer a posted frame-time event is handed to. */
    public Object renderer;

    /** A context with none of its parts set yet (the video sink's renderer is set after). */
    public AppContext() {
        this.binding = null;
        this.fragment = null;
    }

    /** The call whose answer a posted callback task delivers (an HttpRequest). */
    public Object request;

    public AppContext(Object intent, Object options) {
        this.binding = null;
        this.fragment = null;
        this.intent = intent;
        this.options = options;
    }

    /**
     * Where it is a database's lock across processes: the lock file, and while held the channel
     * that holds the lock (resource).
     */
    public java.io.File lockFile;
    public Object resource;

    /** Takes the lock on lockFile, waiting for another process to let it go. */
    public void acquire() throws java.io.IOException {
        if (lockFile == null) {
            throw new java.io.IOException("No lock directory was provided.");
        }
        java.io.File parent = lockFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // Opening a FileOutputStream creates the file or empties an existing one. lock() then
        // blocks until no other process holds a lock on it.
        java.nio.channels.FileChannel channel = new java.io.FileOutputStream(lockFile).getChannel();
        channel.lock();
        // The channel is kept so the lock stays held; closing the channel releases it.
        resource = channel;
    }
}
