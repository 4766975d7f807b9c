package unnamed;

public final class FormatOffloadBuilder {
   public boolean formatSupported;
   public boolean gaplessSupported;
   public boolean speedChangeSupported;

   public FlagSet build() {
      if (!this.formatSupported && (this.gaplessSupported || this.speedChangeSupported)) {
          SwitchedDispatcher.throwIllegalStateMessage("Secondary offload attribute fields are true but primary isFormatSupported is false");
         return null;
      }
      return new FlagSet(this);
   }

   public boolean isSecondarySupported() {
      return (this.speedChangeSupported || this.gaplessSupported) && this.formatSupported;
   }
}
