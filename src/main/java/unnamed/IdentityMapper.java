package unnamed;

public final class IdentityMapper extends ContinuationBase {

   public IdentityMapper(ContinuationLink continuation) {
      super(continuation);
   }

   /**
    * Returns the value unchanged after a null check.
    */
   public final Object apply(Object v) {
      java.util.Objects.requireNonNull(v);
      return v;
   }

   /** Resumed with a value: the value itself is the result. */
   @Override
   public final Object invokeSuspend(Object result) {
      return apply(result);
   }
}
