/*
 * A static initializer builds the Android main-thread coroutine dispatcher once, when the class is
 * first loaded. It collects DispatcherFactory instances from a fixed one-element array rather than
 * a service lookup and keeps the first one. It then wraps the main Looper in a handler dispatcher.
 * If no factory is found or no main Looper exists, it calls the error reporter and leaves
 * MAIN_DISPATCHER null.
 */
package unnamed;

import android.os.Looper;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {

    public static final HandlerDispatcher MAIN_DISPATCHER;

    static {
        // Read only; the value is not used
        int settingsValue = DispatcherSettings.value;
        Object factory = null;
        String property = null;
        // A SecurityException is swallowed, so a restricted environment simply leaves the property
        // null.
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
            // Property cannot be read
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }

        Iterator iterator;
        try {
            // Any failure while building the iterator is rethrown as ServiceConfigurationError,
            // keeping its message and cause.
            iterator = Arrays.asList(new DispatcherFactory[]{new DispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }

        // The iterator is copied through a sequence into a list before it is walked.
        Iterator factories = SequenceUtilKt.toList(SequenceUtilKt.asSequence(iterator)).iterator();
        if (factories.hasNext()) {
            // The first factory wins. Any later ones are only stepped over, where getClass throws
            // NullPointerException on a null element.
            factory = factories.next();
            if (factories.hasNext()) {
                ((DispatcherFactory) factory).getClass();
                do {
                    ((DispatcherFactory) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }

        if (factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                // The true argument asks for an asynchronous handler on the main looper, and the
                // null name leaves the dispatcher unnamed.
                MAIN_DISPATCHER = HandlerDispatcherKt.from(HandlerDispatcherKt.asHandler(mainLooper, true), null);
            } else {
                ErrorReporter2.throwIllegalStateMessage("The main looper is not available");
                MAIN_DISPATCHER = null;
            }
        } else {
            ErrorReporter2.throwIllegalStateMessage("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            MAIN_DISPATCHER = null;
        }
    }
}
