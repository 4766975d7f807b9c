/*
 * Zero-argument lambda over an AlertView. Kind 0 looks up a child view by a fixed id. Any other
 * kind returns the usable height, the total height minus the top and bottom insets: 800 - 24 - 48
 * = 728.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class LazyViewProvider extends Lambda<Object> implements Action {
    public final int kind;
    public final AlertView host;

    public LazyViewProvider(AlertView host, int kind) {
        super(0);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        AlertView host = this.host;

        switch (kind) {
            case 0:
                return host.findViewById(2131363183);
            default:
                return AlertView.getTotalHeight(host) - AlertView.getTopInset(host) - AlertView.getBottomInset(host);
        }
    }
}
