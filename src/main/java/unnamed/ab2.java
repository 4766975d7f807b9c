/*
 * Keeps the builder it was given; a always returns a new FillProfileBinding rather than the stored
 * one.
 */
package unnamed;

/**
 * The player's media metadata as built from a builder; a() gives a new builder to build the
 * next metadata from.
 */
public final class ab2 {
    public final FillProfileBinding builder;

    public ab2(FillProfileBinding builder) {
        this.builder = builder;
    }

    public FillProfileBinding a() {
        return new FillProfileBinding();
    }
}
