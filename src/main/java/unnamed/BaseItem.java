package unnamed;

import kotlin.uuid.Uuid;

public abstract class BaseItem {
   public final Uuid id;
   public final MutableValueState flagState;

   public BaseItem() {
      Uuid generated = Uuid.Companion.b();
      this.id = generated;
      this.flagState = StateFlowFactory.stateOf(Boolean.FALSE);
   }

   public abstract String title();

   public boolean canCollapse() {
      return false;
   }
}
