package unnamed;

/**
 * Pairs an InteractionEmitter with its own int state, created per holder.
 */
public final class LayoutHolder {
   public final InteractionEmitter source;
   public final androidx.compose.runtime.MutableIntState cache;

   public LayoutHolder(InteractionEmitter source) {
      this.source = source;
      this.cache = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
   }
}
