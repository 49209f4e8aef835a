package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Supplies fold bounds for an activity; FACTORY exposes the ViewUtils singleton.
 */
public interface FoldingFeatureProvider {
    ViewUtils FACTORY = ViewUtils.INSTANCE;

    Rect getFoldBounds(Activity activity);
}
