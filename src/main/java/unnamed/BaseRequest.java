/*
 * Holds two immutable integers, code and kind, given by subclasses. Nothing here interprets them.
 */
package unnamed;

/** A request with its numeric code and its kind (the second number), as subclasses pass them. */
public abstract class BaseRequest {
    public final int code;
    public final int kind;

    public BaseRequest(int code, int kind) {
        this.code = code;
        this.kind = kind;
    }
}
