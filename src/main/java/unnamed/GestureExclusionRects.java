/*
 * Each time onMeasured runs, marks the view's whole width-by-height area as excluded from system
 * gestures.
 */
package unnamed;

import android.graphics.Rect;

public class GestureExclusionRects extends LazySharingStrategy {
   @Override
   public final void onMeasured(android.view.View screenNavigator, int width, int height) {
      screenNavigator.setSystemGestureExclusionRects(ArrayUtils.arrayListOf(new Rect[]{new Rect(0, 0, width, height)}));
   }

   public GestureExclusionRects(int value) {
      super(value);
   }
}
