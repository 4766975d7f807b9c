/*
 * Holds the suspended state of one SuspendRepository.fetch call. When resumed, it records the
 * value it was given, marks the label, and calls fetch again with itself, so fetch continues from
 * that state.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {

  public Object saved;
  public final SuspendRepository owner;
  public Object result;
  public int label;

  public ContinuationState(SuspendRepository continuation, ContinuationBase arrayDeque) {
    super(arrayDeque);
    this.owner = continuation;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // Sets the sign bit of label and keeps the lower bits, so a label of 1 becomes 0x80000001
    // before fetch reads it.
    label |= Integer.MIN_VALUE;
    return owner.fetch(null, this);
  }
}
