/*
 * Wraps the delivery in a Runnable so it can be posted to a handler or executor. run casts target
 * to the callback and value to Typeface, so both must have those types.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

/** Kind 6: delivers a retrieved typeface to a font request callback. */
public class TypefaceResultTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object value;

    public TypefaceResultTask(int kind, Object target, Object value, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        ((FontsContractCompat.FontRequestCallback) target).onTypefaceRetrieved((Typeface) value);
    }
}
