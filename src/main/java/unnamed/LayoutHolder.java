package unnamed;

/**
 * Pairs an InteractionEmitter with its own GridModel, created per holder.
 */
public final class LayoutHolder {
   public final InteractionEmitter source;
   public final GridModel cache;

   public LayoutHolder(InteractionEmitter source) {
      this.source = source;
      this.cache = new GridModel(0);
   }
}
