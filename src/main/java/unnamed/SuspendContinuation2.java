/*
 * Keeps paging values between resumptions of SuspendRepository.fetchPage and resumes that method
 * with this object.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
   public PageSequence dataSource;
   public String pageKey;
   public String[] pageKeys;
   public int total;
   public int index;
   public int count;
   public Object result;
   public int stateFlags;
   public final SuspendRepository owner;

   public SuspendContinuation2(SuspendRepository owner, ContinuationBase cont) {
      super(cont);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Sets the top bit, the value of Integer.MIN_VALUE, and keeps the lower bits. fetchPage is
      // then called with null and 0 plus this continuation.
      this.stateFlags |= -2147483648;
      return this.owner.fetchPage(null, 0, this);
   }
}
