package unnamed;

import kotlin.uuid.Uuid;
import androidx.compose.runtime.MutableState;

public abstract class BaseItem {
   public final Uuid id;
   public final MutableState flagState;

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
