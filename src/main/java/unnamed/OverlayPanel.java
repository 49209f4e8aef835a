/*
 * Mutable options holder extending BarStyle, whose public fields start with set defaults. Only
 * mode and dismissible have getters and setters; the other fields are read and written directly.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;

public class OverlayPanel extends BarStyle {
   public ShadowMode mode = ShadowMode.OVERLAY;
   public boolean dismissible;
   public int anchorIndex = -1;
   public boolean visible = true;
   public float dimAmount = 0.5F;
   public ZDColor style = ZDColor.BLACK;
   public int priority = 1;

   public ShadowMode getMode() {
      return this.mode;
   }

   public boolean isDismissible() {
      return this.dismissible;
   }

   public void setMode(ShadowMode mode) {
      this.mode = mode;
   }

   public void setDismissible(boolean dismissible) {
      this.dismissible = dismissible;
   }
}
