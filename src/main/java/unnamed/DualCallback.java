/*
 * Adapts three kinds of objects to AppConfig's activate/deactivate pair, chosen by the selector.
 * Selector 0 reports a subchannel manager to its owner's listener as on or off, and 1 stops a
 * Delegate on activate but cancels it on deactivate. Every other value switches a
 * ConnectionManager handler's active flag.
 */
package unnamed;

public final class DualCallback extends AppConfig {
    public final Toggleable callback;
    public final int selector;

    public DualCallback(Toggleable callback, int selector) {
        super(3);
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final void activate() {
        switch (selector) {
            case 0: {
                SubchannelManager subchannelManager = (SubchannelManager) callback;
                ((ResolverHolder) subchannelManager.owner.holder).component.listener.onChanged(subchannelManager, true);
                return;
            }
            case 1: {
                ((Delegate) callback).stop();
                return;
            }
            default: {
                ((ConnectionManager) callback).handler.setActive(true);
            }
        }
    }

    @Override
    public final void deactivate() {
        switch (selector) {
            case 0: {
                SubchannelManager subchannelManager = (SubchannelManager) callback;
                ((ResolverHolder) subchannelManager.owner.holder).component.listener.onChanged(subchannelManager, false);
                return;
            }
            case 1: {
                Delegate delegate = (Delegate) callback;
                // Checking the cancelled flag first means a repeated deactivate does not cancel
                // twice.
                if (!delegate.cancelled.get()) {
                    delegate.cancel();
                }
                return;
            }
            default: {
                ((ConnectionManager) callback).handler.setActive(false);
            }
        }
    }
}
