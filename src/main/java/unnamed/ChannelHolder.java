/*
 * Computes its value lazily, at most once per non-null result, with double-checked locking: the
 * volatile field is read without the lock, and only a null value leads into the synchronized
 * block.
 */
package unnamed;

import android.content.Context;

/**
 * Holds a channel and hands out what it leads to, asked for once and then kept: for a
 * ContextHolder of kind 7, the ConnectivityManager system service of its context; for any other
 * channel (e.g. a managed channel a posted task takes out of idle mode), the channel itself.
 */
public final class ChannelHolder {
    public final Object channel;
    private volatile Object value;

    public ChannelHolder(Object channel) {
        this.channel = channel;
    }

    public Object get() {
        Object result = this.value;
        if (result == null) {
            synchronized (this) {
                // Read again under the lock, because another thread may have set the value between
                // the first check and taking the monitor; without this, both threads would compute
                // it.
                result = this.value;
                if (result == null) {
                    if (this.channel instanceof ContextHolder && ((ContextHolder) this.channel).kind == 7) {
                        result = ((ContextHolder) this.channel).context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    } else {
                        result = this.channel;
                    }
                    this.value = result;
                }
            }
        }
        return result;
    }
}
