package unnamed;

/**
 * The key under which a field's protobuf tag is stored in its properties.
 */
public interface c23 {
    int tag();
}
