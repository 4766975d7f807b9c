package unnamed;

public final class DefaultPolicy extends BasePolicy {
   @Override
   public final PolicyResult resolve(PolicyRequest request) {
      return PolicyResult.DEFAULT;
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
