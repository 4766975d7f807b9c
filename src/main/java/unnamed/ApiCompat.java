/*
 * Gives other code one static entry point to newer Android and Java APIs. Most methods pass their
 * arguments straight to a single platform call and return its result. The rest deal with executor
 * shutdown. awaitExecutorShutdown, awaitPoolShutdown and awaitServiceShutdown shut a service down
 * and block until it terminates, moving to shutdownNow on the first interrupt.
 * shutdownIfNotTerminated and stopPool only request shutdown and do not wait. The class keeps no
 * state, so calls can come in any order.
 */
package unnamed;

import android.animation.Animator;
import android.content.pm.ApplicationInfo;
import android.icu.text.DateFormat;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextPaint;
import android.view.Display;
import android.widget.ProgressBar;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Optional;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import sun.misc.Unsafe;

/**
 * Has only static members, and because it is abstract it cannot be instantiated directly.
 */
public abstract class ApiCompat {
    /**
     * Keys are compared by their natural order, so each extracted key must be Comparable when
     * compare runs, or a ClassCastException is thrown.
     */
    public static Comparator comparingBy(KeyExtractor keyExtractor) {
        return Comparator.comparing(keyExtractor);
    }

    /**
     * Yields UTF-16 code units, so a character outside the Basic Multilingual Plane gives two
     * values here.
     */
    public static IntStream chars(CharSequence charSequence) {
        return charSequence.chars();
    }

    /**
     * Combines surrogate pairs, so a string holding one emoji of length 2 gives two values from
     * chars but one here.
     */
    public static IntStream codePoints(CharSequence charSequence) {
        return charSequence.codePoints();
    }

    public static void awaitExecutorShutdown(ExecutorService executorService) {
        // The common pool is not affected by shutdown and does not terminate, so the wait loop
        // below would never finish for it.
        if (Build.VERSION.SDK_INT > 23 && executorService == ForkJoinPool.commonPool()) {
            return;
        }
        // If the service has already terminated, the method returns at once without calling
        // shutdown.
        boolean terminated = executorService.isTerminated();
        if (terminated) {
            return;
        }
        // shutdown stops new submissions but lets tasks that are running or queued finish.
        executorService.shutdown();
        boolean interrupted = false;
        // awaitTermination returns false after each one-day timeout, so the loop keeps waiting
        // until it gets true.
        while (!terminated) {
            try {
                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                // Only the first interrupt moves to shutdownNow, which interrupts running tasks
                // and drops queued ones. Later interrupts are absorbed and the wait goes on.
                if (!interrupted) {
                    executorService.shutdownNow();
                    interrupted = true;
                }
            }
        }
        // The catch clears the thread's interrupt status, so it is set again here and callers can
        // still see that an interrupt happened.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static void shutdownIfNotTerminated(DelegatingExecutorService executor) {
        // Termination is read from the wrapped delegate, not from the wrapper. The common-pool
        // test is a reference comparison.
        if ((Build.VERSION.SDK_INT <= 23 || (Object) executor != ForkJoinPool.commonPool()) && !executor.delegate.isTerminated()) {
            executor.shutdown();
            // Returns once shutdown has been requested.
            return;
        }
    }

    public static boolean isDefaultMethod(Method method) {
        // True for a non-abstract instance method declared in an interface.
        return method.isDefault();
    }

    /**
     * The offset must come from Unsafe's field-offset methods for obj's class. No type or bounds
     * checks are done.
     */
    public static byte getByte(Unsafe unsafe, Object obj, long offset) {
        return unsafe.getByte(obj, offset);
    }

    public static void registerDefaultNetworkCallback(ConnectivityManager connectivityManager, NetworkStateCallback networkCallback) {
        // The callback gets events for the system default network. The caller needs the
        // ACCESS_NETWORK_STATE permission.
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    public static Class optionalClass() {
        return Optional.class;
    }

    public static int getMinSdkVersion(ApplicationInfo applicationInfo) {
        // This ApplicationInfo field exists only from API level 24.
        return applicationInfo.minSdkVersion;
    }

    public static Object get(Supplier supplier) {
        return supplier.get();
    }

    public static Supplier asSupplier(Object obj) {
        // Throws ClassCastException when obj is not a Supplier.
        return (Supplier) obj;
    }

    public static Optional optionalOf(Object obj) {
        // A null argument gives Optional.empty() rather than throwing.
        return Optional.ofNullable(obj);
    }

    public static Spliterator spliteratorOf(ImmutableCollectionBase immutableCollectionBase) {
        // 1296 is 0x510, which is ORDERED (0x10) | NONNULL (0x100) | IMMUTABLE (0x400). This
        // factory also reports SIZED and SUBSIZED, using the collection's size.
        return Spliterators.spliterator(immutableCollectionBase, 1296);
    }

    public static Display.HdrCapabilities getHdrCapabilities(Display display) {
        return display.getHdrCapabilities();
    }

    public static int[] getHdrTypes(Display.HdrCapabilities hdrCapabilities) {
        return hdrCapabilities.getSupportedHdrTypes();
    }

    public static String format(DateFormat dateFormat, Date date) {
        // This uses the ICU DateFormat from android.icu, not java.text.
        return dateFormat.format(date);
    }

    public static int size(LocaleList localeList) {
        return localeList.size();
    }

    public static long getTotalDuration(Animator animator) {
        // The total includes the start delay, and is DURATION_INFINITE when the animator repeats
        // forever.
        return animator.getTotalDuration();
    }

    public static Locale getLocale(LocaleList localeList, int index) {
        // Locales are kept in order of preference, with index 0 as the first.
        return localeList.get(index);
    }

    public static LocaleList castLocaleList(Object obj) {
        return (LocaleList) obj;
    }

    public static LocaleList getTextLocales(TextPaint textPaint) {
        return textPaint.getTextLocales();
    }

    public static boolean isEmptyList(LocaleList localeList) {
        return localeList.isEmpty();
    }

    public static String localeListToString(LocaleList localeList) {
        return localeList.toString();
    }

    public static int localeHash(LocaleList localeList) {
        return localeList.hashCode();
    }

    public static void setProgressAnimated(ProgressBar progressBar, int progress) {
        // The true flag animates the bar from its current value to progress.
        progressBar.setProgress(progress, true);
    }

    public static void replaceAllElements(ArrayList arrayList, ElementOperator operator) {
        // Applies operator to each element in place, so the list keeps its size.
        arrayList.replaceAll(operator);
    }

    public static void stopPool(WrappingExecutorService executor) {
        // Does the same check and shutdown request as shutdownIfNotTerminated, for the
        // WrappingExecutorService type.
        if ((Build.VERSION.SDK_INT <= 23 || (Object) executor != ForkJoinPool.commonPool()) && !executor.delegate.isTerminated()) {
            executor.shutdown();
            // Returns once shutdown has been requested.
            return;
        }
    }

    /**
     * Uses the same steps as awaitExecutorShutdown: skip the common pool, shut down, wait in
     * one-day slices, move to shutdownNow on the first interrupt, then restore the interrupt flag.
     */
    public static void awaitPoolShutdown(ExecutorService executor) {
        if (Build.VERSION.SDK_INT > 23 && executor == ForkJoinPool.commonPool()) {
            return;
        }
        boolean terminated = executor.isTerminated();
        if (terminated) {
            return;
        }
        executor.shutdown();
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Another copy of the blocking shutdown sequence in awaitExecutorShutdown, with the same
     * common-pool skip and interrupt handling.
     */
    public static void awaitServiceShutdown(ExecutorService executorService) {
        if (Build.VERSION.SDK_INT > 23 && executorService == ForkJoinPool.commonPool()) {
            return;
        }
        boolean terminated = executorService.isTerminated();
        if (terminated) {
            return;
        }
        executorService.shutdown();
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executorService.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
