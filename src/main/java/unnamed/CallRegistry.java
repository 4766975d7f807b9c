package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * The calls in flight, registered under their screen's key: a screen that goes away cancels
 * every call under its key, and a call that has answered is taken off.
 */
public final class CallRegistry {
    private final Map<String, List<Call>> calls = new HashMap<>();

    public synchronized void register(String key, Call call) {
        List<Call> list = calls.get(key);
        if (list == null) {
            list = new ArrayList<>();
            calls.put(key, list);
        }
        list.add(call);
    }

    /** Takes an answered call off its key; the key goes when its last call does. */
    public synchronized void finish(String key, Call call) {
        List<Call> list = calls.get(key);
        if (list != null && list.remove(call) && list.isEmpty()) {
            calls.remove(key);
        }
    }

    /** Cancels every call under the key and forgets them. */
    public void cancel(String key) {
        List<Call> list;
        synchronized (this) {
            list = calls.remove(key);
        }
        if (list != null) {
            for (Call call : list) {
                call.cancel();
            }
        }
    }
}
