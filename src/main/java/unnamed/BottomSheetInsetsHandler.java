/*
 * Keeps a bottom sheet's top padding and the window's status-bar icon style in step with where the
 * sheet sits. The constructor works out once whether the sheet's background is light, trying the
 * fill color of the drawable taken from the sheet's behavior, then the view's background tint,
 * then a tint list derived from the background, and leaves null when none of them yields a color.
 * The laid-out, moved and state-changed callbacks all call applyTopInset, which compares the
 * sheet's top with the top inset in the shared InsetsSnapshot. Bar styling happens only after
 * setWindow supplies a window.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetInsetsHandler extends SheetCallback {
   public final InsetsSnapshot insetsHolder;
   public final Boolean lightStatusBars;
   public Window window;
   public boolean lightFallback;

   public BottomSheetInsetsHandler(View view, InsetsSnapshot insetsHolder) {
      this.insetsHolder = insetsHolder;
      ProgressDrawable shapeDrawable = BottomSheetBehavior.from(view).i;
      ColorStateList backgroundTint;
      if (shapeDrawable != null) {
         backgroundTint = shapeDrawable.drawableState.fillColor;
      } else {
         backgroundTint = view.getBackgroundTintList();
      }

      if (backgroundTint != null) {
         this.lightStatusBars = Preconditions6.isLightColor(backgroundTint.getDefaultColor());
      } else {
         ColorStateList backgroundColors = ChartConstants.tintListOf(view.getBackground());
         Integer color = null;
         if (backgroundColors != null) {
            color = backgroundColors.getDefaultColor();
         }

         if (color != null) {
            this.lightStatusBars = Preconditions6.isLightColor(color);
         } else {
            // Null means no color could be found, so applyTopInset falls back to lightFallback,
            // the window's own setting.
            this.lightStatusBars = null;
         }
      }
   }

   @Override
   public void onSheetLaidOut(View view) {
      this.applyTopInset(view);
   }

   @Override
   public void onSheetMoved(View view) {
      this.applyTopInset(view);
   }

   @Override
   public void onSheetStateChanged(View view, int state) {
      this.applyTopInset(view);
   }

   public final void applyTopInset(View view) {
      int top = view.getTop();
      InsetsSnapshot insets = this.insetsHolder;
      // The sheet reaches into the status-bar area: with an inset of 24 and a top of 10, the top
      // padding becomes 14 so content starts below the bar, and the icons follow the sheet's
      // lightness.
      if (top < insets.topInset()) {
         Window window = this.window;
         if (window != null) {
            Boolean lightBars = this.lightStatusBars;
            boolean light = lightBars == null ? this.lightFallback : lightBars.booleanValue();
            window.getDecorView();
            int sdk = Build.VERSION.SDK_INT;
            (sdk >= 35 ? new InsetsControllerImpl35(window) : sdk >= 30 ? new InsetsControllerImpl30(window) : new InsetsControllerImpl20(window)).setLightBars(light);
         }

         view.setPadding(view.getPaddingLeft(), insets.topInset() - view.getTop(), view.getPaddingRight(), view.getPaddingBottom());
      } else if (view.getTop() != 0) {
         Window window = this.window;
         if (window != null) {
            boolean light = this.lightFallback;
            window.getDecorView();
            int sdk = Build.VERSION.SDK_INT;
            (sdk >= 35 ? new InsetsControllerImpl35(window) : sdk >= 30 ? new InsetsControllerImpl30(window) : new InsetsControllerImpl20(window)).setLightBars(light);
         }

         view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
      }
   }

   public final void setWindow(Window newWindow) {
      // Setting the same window again does not re-read the fallback; a null window stops styling
      // but keeps the old fallback.
      if (this.window != newWindow) {
         this.window = newWindow;
         if (newWindow != null) {
            newWindow.getDecorView();
            int sdk = Build.VERSION.SDK_INT;
            this.lightFallback = (sdk >= 35 ? new InsetsControllerImpl35(newWindow) : sdk >= 30 ? new InsetsControllerImpl30(newWindow) : new InsetsControllerImpl20(newWindow)).isLightBars();
         }
      }
   }
}
