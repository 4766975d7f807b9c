/*
 * Keeps a ProviderBundle fixed at construction and a display field that stays null until something
 * assigns it.
 */
package unnamed;

/** Hands triggered messages to the display, with the providers its callbacks are made from. */
public final class MessageDisplayController {
    public InAppMessageDisplay display;
    public final ProviderBundle callbacksFactory;

    public MessageDisplayController(ProviderBundle callbacksFactory) {
        this.callbacksFactory = callbacksFactory;
    }
}
