/*
 * Composable lambda that renders a pivot table cell through PivotTableViews.cell, using the stored
 * enabled flag, table state and cell actions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions;

public final class RenderAction2 implements Function2 {
   public final int mode;
   public final boolean enabled;
   public final PivotTableModel state;
   public final ZDPivotCellActions config;

   public RenderAction2(boolean enabled, PivotTableModel state, ZDPivotCellActions config, int changed, int mode) {
      this.mode = mode;
      this.enabled = enabled;
      this.state = state;
      this.config = config;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      ZDPivotCellActions config = this.config;
      PivotTableModel state = this.state;
      boolean enabled = this.enabled;
      Composer composer = (Composer)composerArg;
      // Both branches make the same call with UiUtils.spreadBits(1) as the change flags, whatever
      // the mode or the changed argument passed in, and both return Unit.
      switch(mode) {
         case 0:
            PivotTableViews.cell(enabled, state, config, composer, UiUtils.spreadBits(1));
            return unit;
         default:
            PivotTableViews.cell(enabled, state, config, composer, UiUtils.spreadBits(1));
            return unit;
      }
   }
}
