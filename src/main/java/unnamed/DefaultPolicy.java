/*
 * Result picker that never picks: getResult always returns NO_RESULT, and all instances are equal
 * and share one hash code.
 */
package unnamed;

public final class DefaultPolicy extends ResultPicker {
   @Override
   public final PickResult getResult(PickArgs request) {
      return PickResult.NO_RESULT;
   }

   @Override
   public final boolean equals(Object obj) {
      return obj instanceof DefaultPolicy;
   }

   @Override
   public final int hashCode() {
      return DefaultPolicy.class.hashCode();
   }
}
