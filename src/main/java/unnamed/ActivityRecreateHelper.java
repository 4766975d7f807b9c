/*
 * Looks up, once, the hidden framework members used to recreate an activity on older platforms,
 * and keeps them in static fields. Each lookup catches every Throwable and gives null instead, so
 * a missing member never breaks class loading. A shared main-thread Handler is kept for posting
 * that work.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * What recreating an activity needs below API 28, found once by reflection on the framework:
 * the activity's token and main thread fields, the main thread's stop methods (the one with a
 * reason, and the older one without) and, on API 26 and 27, its relaunch request. Any member
 * not found is null, and recreating then falls back to Activity.recreate().
 */
public final class ActivityRecreateHelper {
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static fields are set in source order, so this must stay above the method lookups. If it
     * moved below them, findMethod would still see null and every method field would be null.
     */
    public static final Class activityThreadClass = findActivityThread();
    /**
     * These are looked up on Activity itself with getDeclaredField, so fields declared on a
     * subclass are not found.
     */
    public static final Field mainThreadField = findField("mMainThread");
    public static final Field tokenField = findField("mToken");
    /**
     * Both overloads are tried, and on a given platform one or both may turn out null.
     */
    public static final Method stopMethod = findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method legacyStopMethod = findMethod("performStopActivity", IBinder.class, boolean.class);
    /**
     * On any level other than 26 or 27 this stays null, without even trying a lookup.
     */
    public static final Method requestRelaunchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? findMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
            Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private ActivityRecreateHelper() {
    }

    private static Class findActivityThread() {
        try {
            // Throwable, not just ClassNotFoundException, is caught, because errors during class
            // loading must not stop this class from initialising.
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method findMethod(String name, Class... parameterTypes) {
        // Without the ActivityThread class, no method can be found.
        if (activityThreadClass == null) {
            return null;
        }
        try {
            // getDeclaredMethod needs the exact parameter types, so one mismatched type gives
            // null.
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
