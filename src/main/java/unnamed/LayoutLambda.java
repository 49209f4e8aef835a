/*
 * Wraps one of two layout computations as a Function1, chosen by the constructor used. Variant 0
 * draws a simple vertical scrollbar on the CanvasScope it is given. Variant 1 computes a pivot
 * cell offset for the Integer index it is given. The casts in invoke hold only because each
 * constructor stores the matching target and state types.
 */
package unnamed;

import com.zoho.dashboards.components.ModifierExtensionsKt;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotRowKt;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;

public final class LayoutLambda implements Function1 {
   public final int variant;
   public final float offset;
   /**
    * Holds Bounds for variant 0 and PivotData for variant 1.
    */
   public final Object target;
   public final float extent;
   public final int size;
   /**
    * Holds a Compose State for variant 0 and a PivotTableModel for variant 1.
    */
   public final Object state;

   public LayoutLambda(int size, Bounds target, float offset, float extent, State state) {
      this.variant = 0;
      this.size = size;
      this.target = target;
      this.offset = offset;
      this.extent = extent;
      this.state = state;
   }

   public LayoutLambda(float offset, PivotData target, float extent, int size, PivotTableModel state) {
      this.variant = 1;
      this.offset = offset;
      this.target = target;
      this.extent = extent;
      this.size = size;
      this.state = state;
   }

   @Override
   public final Object invoke(Object p1) {
      Object state = this.state;
      Object target = this.target;
      switch (this.variant) {
         case 0:
            CanvasScope scope = (CanvasScope)p1;
            return ModifierExtensionsKt.invokeSimpleVerticalScrollbar(this.size, (Bounds)target, this.offset, this.extent, (State)state, scope);
         default:
            // The argument must be a non-null Integer here; a null fails on unboxing.
            int index = (Integer)p1;
            return ZDPivotRowKt.computeCellOffset(this.offset, (PivotData)target, this.extent, this.size, (PivotTableModel)state, index);
      }
   }
}
