/*
 * Static wrapper that forwards a requested frame rate to View.setRequestedFrameRate.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.JvmStatic;

public abstract class FrameRateUtils {
   @JvmStatic
   public static final void setRequestedFrameRate(View view, float frameRate) {
      view.setRequestedFrameRate(frameRate);
   }
}
