package unnamed;

/** A source that loads its data in sequence and asks its owner when it wants to load more. */
public interface SequenceLoader {
}
