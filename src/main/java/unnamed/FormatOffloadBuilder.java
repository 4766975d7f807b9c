/*
 * Collects offload support flags and builds an OffloadSupport from them. It rejects gapless or
 * speed-change support set without format support.
 */
package unnamed;

public final class FormatOffloadBuilder {
   public boolean formatSupported;
   public boolean gaplessSupported;
   public boolean speedChangeSupported;

   public OffloadSupport build() {
      // For example, formatSupported false with gaplessSupported true goes to the throw helper,
      // and null is returned only if that helper returns.
      if (!this.formatSupported && (this.gaplessSupported || this.speedChangeSupported)) {
          SwitchedDispatcher.throwIllegalStateMessage("Secondary offload attribute fields are true but primary isFormatSupported is false");
         return null;
      }
      return new OffloadSupport(this);
   }

   public boolean isSecondarySupported() {
      // True only when format support holds along with at least one secondary flag.
      return (this.speedChangeSupported || this.gaplessSupported) && this.formatSupported;
   }
}
