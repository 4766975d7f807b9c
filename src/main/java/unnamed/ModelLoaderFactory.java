/*
 * Lets a loader factory act as a registry Converter.
 */
package unnamed;

/**
 * Makes the loader of one kind of model, from the loaders the registry (a ResponseHandler of kind
 * 3) already has. The registry keeps each factory as the converter of its entry and asks it
 * through convert when a lookup matches the entry's types.
 */
public interface ModelLoaderFactory extends Converter {
    ResourceLoader createLoader(ResponseHandler registry);

    @Override
    default Object convert(ResponseHandler registry) {
        return createLoader(registry);
    }
}
