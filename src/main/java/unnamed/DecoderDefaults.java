/*
 * A stateless singleton. equals accepts any DecoderDefaults and hashCode uses the class's hash, so
 * all instances compare equal and hash alike.
 */
package unnamed;

/** The default transition factory of image requests: the result appears with no transition. */
public final class DecoderDefaults implements DecoderFactory {
    public static final DecoderDefaults factory = new DecoderDefaults();

    @Override
    public boolean equals(Object other) {
        return other instanceof DecoderDefaults;
    }

    @Override
    public int hashCode() {
        return DecoderDefaults.class.hashCode();
    }
}
