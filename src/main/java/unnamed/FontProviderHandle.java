/*
 * Holds one provider of any type. onOpen checks that type on each call and invokes the provider
 * only when it is a Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A found provider: for the emoji font, the loader of the provider's font (a FontLoaderState);
 * as a database's open callback, it passes each opened connection to the provider when the
 * provider is a function of it.
 */
public class FontProviderHandle {
    public final Object provider;

    public FontProviderHandle(Object provider) {
        this.provider = provider;
    }

    /** Told of each database open after the first. */
    @SuppressWarnings("unchecked")
    public void onOpen(Object connection) {
        // For any other provider onOpen does nothing, and the function's return value is dropped.
        if (this.provider instanceof Function1) {
            ((Function1<Object, Object>) this.provider).invoke(connection);
        }
    }
}
