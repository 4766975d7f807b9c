/*
 * Performs one of nineteen actions chosen by kind, 0 through 17 plus a default for any other
 * value, and casts target to the type that action needs; a mismatched pair fails with
 * ClassCastException when run. The two exam timers repost this same instance on their fragment's
 * main handler every second, until the timer stops or its limit is reached. Kind 9 drains a
 * TaskRunner on the calling thread and kind 16 force-releases a wake lock. Most other kinds make a
 * single call on target, such as connect, refresh, open, start, disconnect or a timeout failure.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.VideoView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.textfield.TextInputLayout;

import ir.privitra.app.QuizAnalysisFragment;
import ir.privitra.app.SingleBookExamFragment;

import java.io.IOException;
import java.util.Calendar;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class RunnableTask2 implements Runnable {
    /**
     * Selects the branch in run() and so fixes the type target must have.
     */
    public final int kind;
    public final Object target;

    public RunnableTask2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // Runs queued tasks on the current thread until none is left.
    private final void runTasks() {
        // runCount is incremented and the first task is taken under the runner's monitor. A null
        // task means there is nothing to run, and the method returns before touching the thread's
        // name.
        TaskRunner taskRunner = (TaskRunner) this.target;
        Task task;
        synchronized (taskRunner) {
            taskRunner.runCount++;
            task = taskRunner.awaitTaskToRun();
        }
        if (task == null) {
            return;
        }
        // The thread's own name is saved, so the finally block can restore it after tasks have
        // renamed the thread.
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        try {
            while (true) {
                currentThread.setName(task.name);
                Logger logger = taskRunner.logger;
                TaskQueue taskQueue = task.queue;
                taskQueue.getClass();
                // FINE logging is checked once per task. When it is off, nanoTime stays at -1 and
                // no durations are measured or logged.
                boolean isLoggable = logger.isLoggable(Level.FINE);
                long nanoTime;
                if (isLoggable) {
                    nanoTime = System.nanoTime();
                    MathUtils.log(logger, task, taskQueue, "starting");
                } else {
                    nanoTime = -1L;
                }
                long delayNanos;
                try {
                    // The value runOnce returns is passed to afterRun as the delay. If runOnce
                    // throws, the failure is logged with its duration and the throwable is
                    // rethrown to the outer handler.
                    delayNanos = task.runOnce();
                } catch (Throwable th) {
                    if (isLoggable) {
                        MathUtils.log(logger, task, taskQueue, "failed a run in " + MathUtils.formatDuration(System.nanoTime() - nanoTime));
                    }
                    throw th;
                }
                if (isLoggable) {
                    MathUtils.log(logger, task, taskQueue, "finished run in " + MathUtils.formatDuration(System.nanoTime() - nanoTime));
                }
                Task nextTask;
                // Finishing one task and fetching the next happen in one synchronized block on the
                // runner. The loop ends when no next task is returned.
                synchronized (taskRunner) {
                    taskRunner.afterRun(task, delayNanos, true);
                    nextTask = taskRunner.awaitTaskToRun();
                }
                if (nextTask == null) {
                    return;
                }
                task = nextTask;
            }
        } catch (Throwable th) {
            // On any throw, afterRun receives -1 and false for the current task. An
            // InterruptedException is absorbed and the thread's interrupt flag is restored;
            // anything else propagates.
            synchronized (taskRunner) {
                taskRunner.afterRun(task, -1L, false);
            }
            if (!(th instanceof InterruptedException)) {
                throw th;
            }
            Thread.currentThread().interrupt();
        } finally {
            currentThread.setName(name);
        }
    }

    /**
     * Under the holder's lock: if the wake lock is still held at timeout, logs an error and
     * releases all holds. If it is still held after that, heldCount is set to 1 and release is
     * called once more.
     */
    private final void releaseWakeLock() {
        WakeLockHolder wakeLockHolder = (WakeLockHolder) this.target;
        Object obj = wakeLockHolder.lock;
        synchronized (obj) {
            if (wakeLockHolder.isHeld()) {
                Log.e("WakeLock", ((Object) wakeLockHolder.tag) + " ** IS FORCE-RELEASED ON TIMEOUT **");
                wakeLockHolder.releaseAll();
                if (wakeLockHolder.isHeld()) {
                    wakeLockHolder.heldCount = 1;
                    wakeLockHolder.release();
                }
            }
        }
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                QuizAnalysisFragment quizAnalysisFragment = (QuizAnalysisFragment) obj;
                // Ticks only while timerRunning is set and the binding exists. Otherwise it
                // returns without reposting, which ends the loop.
                if (quizAnalysisFragment.timerRunning && quizAnalysisFragment.binding != null) {
                    Calendar instance = Calendar.getInstance();
                    Calendar calendar = quizAnalysisFragment.timerMaxTime;
                    // Stops once the current time has reached timerMaxTime (is no longer before
                    // it), passing true to stopTimer.
                    if (calendar != null && !instance.before(calendar)) {
                        quizAnalysisFragment.stopTimer(true);
                        return;
                    }
                    // Elapsed time comes from the wall clock rather than a tick count, so late
                    // ticks cause no drift: a start 5300 ms ago gives 5 seconds. A negative value,
                    // from a clock set back, is clamped to 0.
                    long currentTimeMillis = (System.currentTimeMillis() - quizAnalysisFragment.timerStartMillis) / 1000;
                    if (currentTimeMillis < 0) {
                        currentTimeMillis = 0;
                    }
                    quizAnalysisFragment.elapsedSeconds = currentTimeMillis;
                    quizAnalysisFragment.updateTimerText();
                    quizAnalysisFragment.updateSubmitEnabled();
                    quizAnalysisFragment.mainHandler.postDelayed(this, 1000L);
                    return;
                }
                return;
            case 1:
                EventBusRunner eventBusRunner = (EventBusRunner) obj;
                eventBusRunner.bus.post(eventBusRunner);
                return;
            case 2:
                Navigator navigator = (Navigator) obj;
                if (!navigator.released) {
                    navigator.client.connect();
                }
                return;
            case 3:
                FragmentHolder fragmentHolder = (FragmentHolder) obj;
                Navigator navigator2 = (Navigator) fragmentHolder.owner.navigator;
                ArgsHolder argsHolder = fragmentHolder.args;
                Ids ids = Navigator.IDS;
                navigator2.open(argsHolder);
                return;
            case 4:
                ((Presenter) obj).refresh();
                return;
            case 5:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) obj;
                if (searchAutoComplete.isFocused()) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    return;
                }
                return;
            case 6:
                SingleBookExamFragment singleBookExamFragment = (SingleBookExamFragment) obj;
                // Unlike kind 0, this timer counts ticks, adding one second per run. It stops only
                // when the current time is strictly after timerMax.
                if (singleBookExamFragment.timerRunning) {
                    Calendar instance2 = Calendar.getInstance();
                    Calendar calendar2 = singleBookExamFragment.timerMax;
                    if (calendar2 == null || !instance2.after(calendar2)) {
                        singleBookExamFragment.elapsedSeconds++;
                        singleBookExamFragment.updateTimerText();
                        singleBookExamFragment.mainHandler.postDelayed(this, 1000L);
                        return;
                    }
                    singleBookExamFragment.stopTimer(true);
                    return;
                }
                return;
            case 7:
                // Polls every 800 ms until the VideoView reports that it is playing, blocking the
                // thread that runs it. An interrupt is printed and polling continues.
                while (!((VideoView) ((FragmentBinding) obj).videoView).isPlaying()) {
                    try {
                        Thread.sleep(800L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 8:
                ((StaggeredGridLayoutManager) obj).invalidateSpanAssignments();
                return;
            case 9:
                runTasks();
                return;
            case 10:
                // Clicks the layout's end icon, then jumps its drawables to their current state so
                // no state-change animation plays.
                View endIconView = ((TextInputLayout) obj).findViewById(com.google.android.material.R.id.text_input_end_icon);
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            case 11:
                // Opens the overflow menu of the toolbar's menu view, when it has one.
                ((Toolbar) obj).showOverflowMenu();
                return;
            case 12:
                ((Scroller2) obj).scrollTo(0);
                return;
            case 13:
                ((AccountRequest) obj).start();
                return;
            case 14:
                Logger3 logger3 = ((AccountRequest) ((ConnectionPolicy) obj).request).client;
                // The disconnect message is the client's class name followed by the signed-out
                // text.
                logger3.disconnect(logger3.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 15:
                ((Connection) obj).listener.onResult(new ConnectionResult(4));
                return;
            case 16:
                releaseWakeLock();
                return;
            case 17:
                // Fails the emitter with an IOException whose message is "TIMEOUT". The warning is
                // logged only when fail returns true.
                IOException iOException = new IOException("TIMEOUT");
                ResultEmitter resultEmitter = (ResultEmitter) obj;
                if (resultEmitter.fail(iOException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            default:
                // Runs the task while holding syncHolder.lock, so it cannot overlap other code
                // synchronized on that same lock.
                SyncHolder syncHolder = (SyncHolder) obj;
                synchronized (syncHolder.lock) {
                    ((SyncTask) syncHolder.task).execute();
                }
                return;
        }
    }
}
