/*
 * A callback that ignores its result, writes one info line to the log and returns Unit; kind is
 * stored but does not change what invoke does.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hears that the SMS retriever has started (kind 11): from now on, for five minutes, an SMS with
 * the app's hash reaches the screen's receiver.
 */
public final class SmsStartHandler implements Function1<Object, Unit> {
    public final int kind;

    public SmsStartHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object result) {
        // The received result is not inspected, so the log line reads the same for every call.
        Log.i("SmsRetriever", "SMS retriever started");
        return Unit.INSTANCE;
    }
}
