package unnamed;

/** The data store a suspended call works on. */
public abstract class DataStoreHolder {
}
