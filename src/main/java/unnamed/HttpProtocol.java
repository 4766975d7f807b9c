/*
 * Each constant carries its wire id, and toString returns that id, so HTTP_2 prints as h2 rather
 * than as its constant name.
 */
package unnamed;

/** An HTTP protocol by the name it has in ALPN and in the protocols list. */
public enum HttpProtocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    HTTP_2("h2"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),
    QUIC("quic"),
    HTTP_3("h3");

    public final String id;

    HttpProtocol(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
