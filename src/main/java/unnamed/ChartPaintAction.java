/*
 * Wraps a chart-paint composable call as a two-argument function taking a Composer and a change
 * value. On each invocation it replays the stored items, header, click callback, colours,
 * expansion flag, width bounds and palette into ColorUtils.renderChartPaintAction. It always
 * returns Unit.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ChartPaintAction implements Function2 {
   public final ArrayList items;
   public final VisualDataType header;
   public final Function1 onItemClick;
   public final Modifier2 colors;
   public final boolean expanded;
   public final float minWidth;
   public final float maxWidth;
   public final ChartPalette palette;

   public ChartPaintAction(ArrayList items, VisualDataType header, Function1 onItemClick, Modifier2 colors, boolean expanded, float minWidth, float maxWidth, ChartPalette palette, int flags) {
      this.items = items;
      this.header = header;
      this.onItemClick = onItemClick;
      this.colors = colors;
      this.expanded = expanded;
      this.minWidth = minWidth;
      this.maxWidth = maxWidth;
      this.palette = palette;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // The mask passed on is computed from a fixed constant rather than from the incoming change
      // argument.
      int changed = UiUtils.spreadBits(3073);
      ColorUtils.renderChartPaintAction(this.items, this.header, this.onItemClick, this.colors, this.expanded, this.minWidth, this.maxWidth, this.palette, composer, changed);
      return Unit.INSTANCE;
   }
}
