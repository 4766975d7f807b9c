package unnamed;

/** The built-in mapper of one data kind to what the fetchers take (kind picks it). */
public final class BasicMapper {
    public final int kind;

    public BasicMapper(int kind) {
        this.kind = kind;
    }
}
