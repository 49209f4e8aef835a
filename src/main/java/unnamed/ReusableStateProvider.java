/*
 * Parent-data modifier node. It reuses the incoming parent data when it is a wl5 and creates a new
 * wl5 when it is null or of another type. It then sets that object's d field to true and returns
 * it.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.node.ParentDataModifierNode;

public final class ReusableStateProvider extends kw4 implements ParentDataModifierNode {
   @Override
   public final Object modifyParentData(Density density, Object parentData) {
      wl5 data;
      if (parentData instanceof wl5) {
         data = (wl5) parentData;
      } else {
         data = null;
      }
      if (data == null) {
         data = new wl5();
      }
      data.d = true;
      return data;

   }
}
