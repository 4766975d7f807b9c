/*
 * Holds a header set that the constructor checks is not null.
 */
package unnamed;

public final class HeadersConfig {
    public final HeaderSet extraHeaders;

    public HeadersConfig(HeaderSet extraHeaders) {
        ViewUtils.checkNotNull(extraHeaders, "extraHeaders");
        this.extraHeaders = extraHeaders;
    }
}
