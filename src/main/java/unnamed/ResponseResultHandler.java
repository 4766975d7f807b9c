/*
 * Forwards a status update's value to the emitter only when its status is 3, 4 or 5, and returns
 * true then. Any other status, and every error, is declined with false.
 */
package unnamed;

public final class ResponseResultHandler implements StatusListener {
    public final ResultEmitter emitter;

    public ResponseResultHandler(ResultEmitter resultEmitter) {
        this.emitter = resultEmitter;
    }

    @Override
    public final boolean onError(Exception exc) {
        return false;
    }

    @Override
    public final boolean onResponse(StatusUpdate response) {
        int i = response.status;
        if (i == 3 || i == 4 || i == 5) {
            this.emitter.emit(response.value);
            return true;
        }
        return false;
    }
}
