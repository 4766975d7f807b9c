package unnamed;

public final class IdentityMapper extends ContinuationBase {

   public IdentityMapper(ContinuationLink continuation) {
      super(continuation);
   }

   /**
    * Returns the value unchanged after the CalendarConverter.checkNotNull call.
    */
   @Override
   public final Object apply(Object v) {
      CalendarConverter.checkNotNull(v);
      return v;
   }
}
