/*
 * Installed as a CoroutineExceptionHandler under the key it is given, it receives exceptions that
 * escape coroutines on its scope. It logs them at error level with the stack trace and does not
 * rethrow.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Logs what fails on an image loader's scope, so one failed request does not crash the app. */
class LoaderExceptionHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("ImageLoader", "An image request failed.", exception)
    }
}
