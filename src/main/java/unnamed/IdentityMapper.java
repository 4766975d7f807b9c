package unnamed;

public final class IdentityMapper extends ContinuationBase {

   public IdentityMapper(ContinuationLink continuation) {
      super(continuation);
   }

   /**
    * Returns the value unchanged after a null check.
    */
   @Override
   public final Object apply(Object v) {
      java.util.Objects.requireNonNull(v);
      return v;
   }
}
