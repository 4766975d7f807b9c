package unnamed;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity-result requests registered by key. Each key owns a request code; a launched key stays
 * pending until its result comes back. How a request is started is left to the subclass.
 */
public abstract class ResultRegistry {
    public final ArrayList pendingKeys = new ArrayList();
    public final Map keyToRequestCode = new HashMap();
    public final Map requestCodeToKey = new HashMap();

    /** Starts the request of the given code. */
    public abstract void dispatch(int requestCode, ActivityResultContract contract, Object input);

    /** Forgets the key and its request code, unless a launch of it is still pending. */
    public final void releaseKey(String key) {
        if (this.pendingKeys.contains(key)) {
            return;
        }
        Object code = this.keyToRequestCode.remove(key);
        if (code != null) {
            this.requestCodeToKey.remove(code);
        }
    }
}
