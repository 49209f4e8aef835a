/*
 * Drawable that paints an ActionBarContainer's background by delegating to one of the container's
 * drawables, chosen by the container's flags.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackground extends Drawable {
   public final ActionBarContainer container;

   public ActionBarBackground(ActionBarContainer actionBarContainer) {
      this.container = actionBarContainer;
   }

   @Override
   public final void draw(Canvas canvas) {
      ActionBarContainer actionBarContainer = this.container;
      // When r is true only q is drawn. Otherwise o is drawn first and p on top of it, but p only
      // when s is also true. Null drawables are skipped.
      if(actionBarContainer.r) {
         if(actionBarContainer.q != null) {
            actionBarContainer.q.draw(canvas);
         }
      } else {
         if(actionBarContainer.o != null) {
            actionBarContainer.o.draw(canvas);
         }

         if(actionBarContainer.p != null && actionBarContainer.s) {
            actionBarContainer.p.draw(canvas);
            return;
         }
      }

   }

   @Override
   public final int getOpacity() {
      // Returns 0, the value of PixelFormat.UNKNOWN.
      return 0;
   }

   @Override
   public final void getOutline(Outline outline) {
      ActionBarContainer actionBarContainer = this.container;
      // The outline follows the same r choice as draw but uses only q or o. p never contributes,
      // so the outline stays empty if the chosen drawable is null.
      if(actionBarContainer.r) {
         if(actionBarContainer.q != null) {
            actionBarContainer.q.getOutline(outline);
         }
      } else if(actionBarContainer.o != null) {
         actionBarContainer.o.getOutline(outline);
         return;
      }

   }

   /**
    * Alpha and color filter are ignored here and are not passed on to the delegated drawables.
    */
   @Override
   public final void setAlpha(int alpha) {
   }

   @Override
   public final void setColorFilter(ColorFilter colorFilter) {
   }
}
