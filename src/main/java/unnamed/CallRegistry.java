/*
 * Keeps calls grouped by key so that all of a key's calls can be cancelled together; register,
 * finish and cancel each lock this object while they touch the multimap.
 */
package unnamed;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The calls in flight, registered under their screen's key: a screen that goes away cancels
 * every call under its key, and a call that has answered is taken off.
 */
public final class CallRegistry {
    public final Multimap<String, Call> calls = ArrayListMultimap.create();

    public synchronized void register(String key, Call call) {
        calls.put(key, call);
    }

    /** Takes an answered call off its key. */
    public synchronized void finish(String key, Call call) {
        calls.remove(key, call);
    }

    /** Cancels every call under the key and forgets them. */
    public void cancel(String key) {
        ArrayList<Call> list;
        // The calls are removed and copied while the lock is held, and Call.cancel runs only after
        // it is released; an unknown key gives an empty list and cancels nothing.
        synchronized (this) {
            list = new ArrayList<>(calls.removeAll(key));
        }
        for (Call call : list) {
            call.cancel();
        }
    }
}
