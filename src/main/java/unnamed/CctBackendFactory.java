package unnamed;

/** A transport backend's factory, named in the manifest metadata and made by reflection. */
public interface CctBackendFactory {
}
