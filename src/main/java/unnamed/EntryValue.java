package unnamed;

/** The value half of a NamedEntry. */
public interface EntryValue {
}
