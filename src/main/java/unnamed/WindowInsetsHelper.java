/*
 * A singleton with window helpers. getContentHeight returns the window's bounds height minus the
 * top and bottom system bar insets. The two setters pass their values straight to
 * WindowManager.LayoutParams.
 */
package unnamed;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

public final class WindowInsetsHelper {
   public static final WindowInsetsHelper INSTANCE = new WindowInsetsHelper();

   public final int getContentHeight(Window window) {
      WindowMetrics metrics = window.getWindowManager().getCurrentWindowMetrics();
      Insets insets = metrics.getWindowInsets().getInsets(WindowInsets.Type.systemBars());

      int top = insets.top;
      // Only the top and bottom insets are subtracted. For example, a bounds height of 2400 with a
      // top inset of 100 and a bottom inset of 48 gives 2252.
      return metrics.getBounds().height() - (top + insets.bottom);
   }

   public final void setFitInsetsSides(WindowManager.LayoutParams params, int sides) {
      params.setFitInsetsSides(sides);
   }

   public final void setFitInsetsTypes(WindowManager.LayoutParams params, int types) {
      params.setFitInsetsTypes(types);
   }
}
