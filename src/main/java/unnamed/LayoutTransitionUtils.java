/*
 * Provides one shared match-parent layout params object with zero margins, and a recursive check
 * for layout transitions that are still running.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutTransitionUtils {
    public static final ViewGroup.MarginLayoutParams zeroMarginParams;

    static {
        // -1 is MATCH_PARENT for both width and height. The single instance is shared, so a change
        // to it affects every user.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
        marginLayoutParams.setMargins(0, 0, 0, 0);
        zeroMarginParams = marginLayoutParams;
    }

    // true if this view or any descendant is in the middle of a layout transition
    public static boolean isLayoutChanging(View view) {
        // A view that is not a ViewGroup is never reported as changing. The search is depth-first
        // and stops at the first group whose transition is changing layout.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (isLayoutChanging(childAt)) {
                    return true;
                }
            }
        }
        return false;
    }
}
