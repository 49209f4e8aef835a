/*
 * A leading-margin span that reserves no width but, while drawing the last line of an ellipsized
 * layout, translates the canvas sideways by two measured amounts added together. This method does
 * not restore that translation.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisMarginSpan implements LeadingMarginSpan {
   @Override
   public final int getLeadingMargin(boolean first) {
      return 0;
   }

   @Override
   public void drawLeadingMargin(Canvas canvas, Paint paint, int i, int i2, int i3, int i4, int i5, CharSequence charSequence, int i6, int i7, boolean z, Layout layout) {
      if (layout != null && paint != null) {
         // i6 is the line's start offset; mapping it to a line index tests whether this is the
         // layout's final line.
         int lineForOffset = layout.getLineForOffset(i6);
         if (lineForOffset == layout.getLineCount() - 1) {
            ThreadLocal threadLocal = LayoutCache.threadLocal;
            // Shifts the ellipsized last line by its measured offset.
            if (layout.getEllipsisCount(lineForOffset) > 0) {
               float lineLeftStartOffset = DrawInsets.measureLeadingOffset(layout, lineForOffset, paint) + DrawInsets.measureEllipsisWidth(layout, lineForOffset, paint);
               // A zero total skips the translate call.
               if (lineLeftStartOffset != 0.0f) {
                  canvas.translate(lineLeftStartOffset, 0.0f);
                  return;
               }
            }
         }
      }
   }
}
