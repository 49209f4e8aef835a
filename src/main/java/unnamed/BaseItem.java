/*
 * Abstract base for selectable items: each instance gets a random Uuid and a Compose boolean state
 * that starts false, exposed by getSelected; subclasses supply title.
 */
package unnamed;

import kotlin.uuid.Uuid;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class BaseItem {
   public final Uuid id;
   public final MutableState flagState;

   public BaseItem() {
      Uuid generated = Uuid.Companion.random();
      this.id = generated;
      // Structural equality means writing the same Boolean again does not count as a state change.
      this.flagState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
   }

   public MutableState getSelected() {
      return this.flagState;
   }

   public abstract String title();

   public boolean canCollapse() {
      return false;
   }
}
