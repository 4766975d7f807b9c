/*
 * Rewrites a format before passing it to rf3.q. It picks a qs0, swapping in one from the map K
 * keyed by its l, and removes a transport stream timestamp entry from the format's te2 list. A new
 * va1 is built only when either value changed.
 */
package unnamed;

import java.util.Map;

public final class tm1 extends rf3 {
    /**
     * When non-null, this takes precedence over the format's own t.
     */
    public qs0 L;
    public final Map<String, qs0> K;

    public tm1(ns1 ns, ws0 ws, ts0 ts, Map<String, qs0> map) {
        super(ns, ws, ts);
        this.K = map;
    }

    @Override
    public final va1 q(va1 format) {
        qs0 current = this.L;
        if (current == null) {
            current = format.t;
        }
        if (current != null) {
            qs0 replacement = this.K.get(current.l);
            if (replacement != null) {
                current = replacement;
            }
        }
        te2 list = format.m;
        if (list != null) {
            oe2[] items = list.a;
            int i = 0;
            int index = 0;
            while (true) {
                if (index >= items.length) {
                    index = -1;
                    break;
                }
                oe2 item = items[index];
                if ((item instanceof o03) && "com.apple.streaming.transportStreamTimestamp".equals(((o03) item).b)) {
                    break;
                }
                index++;
            }
            // Drop the transport stream timestamp entry, if present.
            if (index != -1) {
                int length = items.length;
                if (length == 1) {
                    // Removing the only entry leaves no list, so m becomes null.
                    list = null;
                } else {
                    // Copies items around the removed index: with length 3 and index 1, items[0]
                    // goes to slot 0 and items[2] to slot 1.
                    oe2[] remaining = new oe2[length - 1];
                    while (i < length) {
                        if (i != index) {
                            remaining[i < index ? i : i - 1] = items[i];
                        }
                        i++;
                    }
                    list = new te2(remaining);
                }
            }
        }
        // Reference comparison: an unchanged qs0 and list keep the original format object.
        if (current != format.t || list != format.m) {
            ua1 builder = format.a();
            builder.s = current;
            builder.l = list;
            format = new va1(builder);
        }
        return super.q(format);
    }
}
