package unnamed;

import kotlin.coroutines.CoroutineContext.Element;

import java.lang.reflect.InvocationTargetException;

/**
 * Receives a throwable.
 */
public interface ThrowableHandler extends kotlin.coroutines.CoroutineContext.Element {
	/**
	 * Handles the given throwable.
	 */
	void onThrown(Throwable t) throws IllegalAccessException, InvocationTargetException;
}
