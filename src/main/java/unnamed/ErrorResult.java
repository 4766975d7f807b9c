/*
 * A ResultPicker whose result never depends on the pick arguments. kind 0 wraps a Throwable into
 * one INTERNAL "Panic" PickResult built in the constructor. kind 1 keeps an ErrorStatus and turns
 * it into an error result on every call. The type held in result depends on kind.
 */
package unnamed;

public final class ErrorResult extends ResultPicker {
    public final int kind;
    public final Object result;

    public ErrorResult(Throwable th) {
        super();
        this.kind = 0;
        ErrorStatus status = ErrorStatus.INTERNAL.withDescription("Panic! This is a bug!").withCause(th);
        PickResult noResult = PickResult.NO_RESULT;
        // Rejects an OK status before it is placed into the result.
        ViewUtils.checkArgument("drop status shouldn't be OK", !status.isOk());
        this.result = new PickResult(null, null, status, true);
    }

    @Override // unnamed.ResultPicker
    public final PickResult getResult(PickArgs pickArgs) {
        switch (this.kind) {
            case 0:
                return (PickResult) this.result;
            default:
                // Builds a new error result from the stored status on each call.
                return PickResult.withError((ErrorStatus) this.result);
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 0:
                of helper = new of(ErrorResult.class.getSimpleName());
                helper.add((PickResult) this.result, "panicPickResult");
                return helper.toString();
            default:
                // Only the panic form gets a custom description.
                return super.toString();
        }
    }

    public ErrorResult(ErrorStatus errorStatus) {
        super();
        this.kind = 1;
        this.result = errorStatus;
    }
}
