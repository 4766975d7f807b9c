package unnamed;

import java.util.List;

/**
 * What a subchannel is created for: the addresses it may connect to and its attributes.
 */
public final class RequestSpec {
    public final List addresses;
    public final Object attributes;

    public RequestSpec(List addresses, Object attributes) {
        this.addresses = addresses;
        this.attributes = attributes;
    }
}
