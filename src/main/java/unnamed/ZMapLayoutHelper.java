package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Places a map widget (compass, logo, attribution) by its margins, as the map's UI settings do.
 */
public final class ZMapLayoutHelper {

    private ZMapLayoutHelper() {
    }

    /**
     * Keeps the given margins in {@code margins} (left, top, right, bottom) and sets them on the widget's layout
     * params, start and end too (right-to-left layouts).
     */
    public static void setWidgetMargins(int left, int top, int right, int bottom, View view, int[] margins) {
        if (margins != null && margins.length >= 4) {
            margins[0] = left;
            margins[1] = top;
            margins[2] = right;
            margins[3] = bottom;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            marginParams.setMargins(left, top, right, bottom);
            marginParams.setMarginStart(left);
            marginParams.setMarginEnd(right);
            view.setLayoutParams(marginParams);
        }
    }
}
