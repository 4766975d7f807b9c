/*
 * Runs one of several startup or housekeeping tasks, chosen by the type given at construction.
 * Types 1 and 4 sleep on the calling thread and then post types 0 and 3 to the main activity's UI
 * thread, where each shows a non-cancellable welcome dialog. Other types load EmojiCompat inside a
 * trace section, purge or drop registered executors, do nothing, or restore the saved page of the
 * words pager.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

import android.os.Trace;

import androidx.viewpager2.widget.ViewPager2;

import ir.privitra.app.Base;
import ir.privitra.app.MainActivity;
import ir.privitra.app.WordsLessonsFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

// Runs one of several tasks, chosen by type.
public final class StartupRunnable implements Runnable {
    /**
     * Selects the branch in run; 5 is the empty task, and any value outside 0-6 falls to the pager
     * restore.
     */
    public final int type;

    public StartupRunnable(int i) {
        this.type = i;
    }

    private final void noOp() {}

    @Override
    public final void run() {
        String message;
        switch (this.type) {
            case 0:
                MainActivity instance = MainActivity.instance;
                MainActivity instance2 = AppContainer.getMainActivity();
                new AlertDialogBuilder(instance2, 2132082692).setTitle("🎉 خوش آمدید!").setMessage("همه امکانات بخش «لغات»، به رایگان در دسترس هستند!").setCancelable(false).setPositiveButton("بسیار خوب", new DialogClickListener(0)).show();
                return;
            case 1:
                try {
                    // Blocks the current thread for 800 ms; an interrupt is only printed and the
                    // dialog is still posted.
                    Thread.sleep(800);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Dialogs must be shown on the UI thread, hence runOnUiThread.
                AppContainer.getMainActivity().runOnUiThread(new StartupRunnable(0));
                return;
            case 2:
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Loads only if EmojiCompat was configured elsewhere; otherwise nothing
                    // happens.
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                        return;
                    }
                    return;
                } finally {
                    // Runs on both returns, so every beginSection is matched.
                    Trace.endSection();
                }
            case 3:
                Base base = Base.instance;
                int studentEdu = AppSettings.getStudentEdu();
                String str = " «فارسی 3» و «فیزیک 3» هر کدام دارای یک امتحان رایگان هستند.";
                // Levels 8-16 pick a message naming two subjects with a free exam, with 10 and 16
                // keeping the initial text; any other level gives an empty message.
                switch (studentEdu) {
                    case 8:
                        str = " «فارسی 1» و «زیست 1» هر کدام دارای یک امتحان رایگان هستند.";
                        break;
                    case 9:
                        str = " «عربی 2» و «ریاضی 2» هر کدام دارای یک امتحان رایگان هستند.";
                        break;
                    case 10:
                    case 16:
                        break;
                    case 11:
                        str = " «فارسی 1» و «جامعه شناسی 1» هر کدام دارای یک امتحان رایگان هستند.";
                        break;
                    case 12:
                        str = " «عربی 2» و «علوم و فنون ادبی 2» هر کدام دارای یک امتحان رایگان هستند.";
                        break;
                    case 13:
                        str = " «فارسی 3» و «فلسفه 2» هر کدام دارای یک امتحان رایگان هستند.";
                        break;
                    case 14:
                        str = " «فارسی 1» و «فیزیک 1» هر کدام دارای یک امتحان رایگان هستند.";
                        break;
                    case 15:
                        str = " «عربی 2» و «حسابان 1» هر کدام دارای یک امتحان رایگان هستند.";
                        break;
                    default:
                        str = "";
                        break;
                }
                // Users not logged in also get a second line about signing in from the profile
                // with the same mobile number.
                if (!AppSettings.isLoggedIn()) {
                    message = str.concat("\nاگر قبلاً فعال\u200cسازی انجام داده\u200cاید، کافی است با همان شماره موبایل، از قسمت پروفایل وارد حساب\u200cکاربری خود شوید.");
                } else {
                    message = str;
                }
                MainActivity current = MainActivity.instance;
                MainActivity activity = AppContainer.getMainActivity();
                new AlertDialogBuilder(activity, 2132082692).setTitle("🎉 خوش آمدید!").setMessage(message).setCancelable(false).setPositiveButton("بسیار خوب", new DialogClickListener(2)).show();
                return;
            case 4:
                try {
                    Thread.sleep(800);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                AppContainer.getMainActivity().runOnUiThread(new StartupRunnable(3));
                return;
            case 5:
                return;
            case 6:
                // Iterates over a copy of the keys, so removing shut-down executors does not
                // disturb the loop.
                for (ScheduledThreadPoolExecutor executor : new ArrayList<>(ExecutorRegistry.executors.keySet())) {
                    if (executor.isShutdown()) {
                        ExecutorRegistry.executors.remove(executor);
                    } else {
                        executor.purge();
                    }
                }
                return;
            default:
                Base base2 = Base.instance;
                // Position 0 is both the default and a no-op, so the pager is touched only for a
                // saved non-zero page.
                int position = AppSettings.getPrefs().getInt("WordsCurrentFragmentPosition", 0);
                if (position != 0) {
                    ViewPager2 viewPager2 = WordsLessonsFragment.pager;
                    if (viewPager2 == null) {
                        // A null pager reports the error and then throws, so setCurrentItem never
                        // runs without one.
                        PlanningAlarmUtils.throwUninitialized("viewPager");
                        throw null;
                    }
                    viewPager2.setCurrentItem(position, false);
                    return;
                }
                return;
        }
    }

    @Override
    public String toString() {
        // Only the empty task has a fixed name; others use Object's default.
        if (this.type == 5) {
            return "EmptyRunnable";
        }
        return super.toString();
    }
}
