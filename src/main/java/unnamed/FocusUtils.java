/*
 * Bridges focus between Android views and an internal set of direction codes. focusedBounds gives
 * a view's focused rectangle in the coordinates of another view. requestFocus picks a request
 * strategy from the view's type and current focus state. The two converters map the codes 1 to 6
 * to and from Android focus constants. The static scratch array and Rect are shared by every call
 * to focusedBounds, so calls must not overlap across threads.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

public abstract class FocusUtils {
   /**
    * Scratch buffer for getLocationInWindow; each call overwrites both slots.
    */
   public static final int[] location = new int[2];
   public static final Rect focusedRect = new Rect();

   // Focused rectangle of the view, relative to the window position of the other view.
   public static final FloatRect focusedBounds(View view, View relativeTo) {
      // Reads the view's x and y before the second getLocationInWindow call overwrites the same
      // array. For example, a view at (100, 50), relativeTo at (20, 10) and a focused rect of (5,
      // 6, 25, 16) give left 85, top 46, right 105 and bottom 56.
      int[] location = FocusUtils.location;
      view.getLocationInWindow(location);
      int viewX = location[0];
      int viewY = location[1];
      relativeTo.getLocationInWindow(location);
      int relativeX = location[0];
      float offsetY = viewY - location[1];
      Rect rect = FocusUtils.focusedRect;
      view.getFocusedRect(rect);
      float left = (float)(viewX - relativeX) + rect.left;
      float top = rect.top + offsetY;
      float right = rect.width() + left;
      float bottom = offsetY + rect.top + rect.height();
      return new FloatRect(left, top, right, bottom);
   }

   public static final boolean requestFocus(View view, Integer direction, Rect previouslyFocusedRect) {
      if (direction == null) {
         // With no direction, a plain request is made and no rectangle is used.
         return view.requestFocus();
      } else if (!(view instanceof ViewGroup)) {
         return view.requestFocus(direction, previouslyFocusedRect);
      } else {
         ViewGroup group = (ViewGroup)view;
         // A group that already holds focus itself reports success without a new request.
         if (group.isFocused()) {
            return true;
         } else if (group.isFocusable() && !group.hasFocus()) {
            return group.requestFocus(direction, previouslyFocusedRect);
         } else if (view instanceof ComposeView2) {
            return ((ComposeView2)view).requestFocus(direction, previouslyFocusedRect);
         } else if (previouslyFocusedRect != null) {
            // Searches from the previous rectangle for the nearest focusable child; if none is
            // found, the group itself is asked.
            View nextView = FocusFinder.getInstance().findNextFocusFromRect(group, previouslyFocusedRect, direction);
            return nextView != null ? nextView.requestFocus(direction, previouslyFocusedRect) : group.requestFocus(direction, previouslyFocusedRect);
         } else {
            View focusedChild;
            // Starts the search from the currently focused descendant, or from null when nothing
            // inside has focus, and falls back to the view's own request when FocusFinder finds
            // nothing.
            if (group.hasFocus()) {
               focusedChild = group.findFocus();
            } else {
               focusedChild = null;
            }

            View nextView = FocusFinder.getInstance().findNextFocus(group, focusedChild, direction);
            if (nextView != null) {
               return nextView.requestFocus(direction);
            }

            return view.requestFocus(direction);
         }
      }
   }

   /**
    * Maps codes 1 to 6 to Android focus constants: 5 up, 6 down, 3 left, 4 right, 1 forward and 2
    * backward. Any other code returns null.
    */
   public static final Integer toAndroidDirection(int direction) {
      if (direction == 5) {
         return 33;
      } else if (direction == 6) {
         return 130;
      } else if (direction == 3) {
         return 17;
      } else if (direction == 4) {
         return 66;
      } else if (direction == 1) {
         return 2;
      } else if (direction == 2) {
         return 1;
      } else {
         return null;
      }
   }

   /**
    * Does the reverse of toAndroidDirection: for example, 33 becomes FocusMove(5) and 130 becomes
    * FocusMove(6). An Android value outside the six known ones gives null.
    */
   public static final FocusMove toFocusMove(int direction) {
      byte value;
      if (direction != 1) {
         if (direction != 2) {
            if (direction != 17) {
               if (direction != 33) {
                  if (direction != 66) {
                     if (direction != 130) {
                        return null;
                     }

                     value = 6;
                  } else {
                     value = 4;
                  }
               } else {
                  value = 5;
               }
            } else {
               value = 3;
            }
         } else {
            value = 1;
         }
      } else {
         value = 2;
      }

      return new FocusMove(value);
   }
}
