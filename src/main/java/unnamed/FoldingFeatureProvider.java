package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Supplies fold bounds for an activity (its unread FACTORY constant stands in FoldingFeatureProviderFactory).
 */
public interface FoldingFeatureProvider {
    Rect getFoldBounds(Activity activity);
}
