/*
 * Calls BaseRequest with its int and 3, and keeps a pt2 in request.
 */
package unnamed;

public final class RequestWrapper extends BaseRequest {
    public final pt2 request;

    public RequestWrapper(int i, pt2 parsableByteArray) {
        super(i, 3);
        this.request = parsableByteArray;
    }
}
