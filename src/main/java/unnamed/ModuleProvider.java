/*
 * Exposes one field of a ResponseHandler as a provider, with the field chosen by a kind fixed at
 * construction.
 */
package unnamed;

/**
 * Provides one of the values its module holds: kind 0 the module's first value, 1 its second and
 * 2 its third (the display settings, the message and the inflater that a message view is built
 * from).
 */
public final class ModuleProvider implements Provider2, ModelProvider {
    public final ResponseHandler module;
    public final int kind;

    public ModuleProvider(ResponseHandler module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The field is read on every call, not cached, so later changes to the module show up.
        switch (kind) {
            case 0:
                return module.primary;
            case 1:
                return module.secondary;
            // Any kind other than 0 or 1, such as 2, 7 or -1, lands here and yields tertiary.
            default:
                return module.tertiary;
        }
    }
}
