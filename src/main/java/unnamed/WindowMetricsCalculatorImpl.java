/*
 * Reads the current window metrics from Android's WindowManager and wraps their bounds and insets
 * in the window library's metrics type, for an activity or for any context. Density is read
 * separately by getDensity2. Both compute methods read their feature argument only to null-check
 * it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.util.Objects;

public final class WindowMetricsCalculatorImpl implements FeatureFilter, CalculatorMarker {
    public static final WindowMetricsCalculatorImpl INSTANCE = new WindowMetricsCalculatorImpl();

    public static final WindowMetricsCalculatorImpl COMPAT_INSTANCE = new WindowMetricsCalculatorImpl();

    @Override
    public float getDensity2(Context context) {
        // Uses the given context's own WindowManager, so the density is that of the window this
        // context belongs to.
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
        return metrics.getDensity();
    }

    public androidx.window.layout.WindowMetrics computeActivityWindowMetrics(Activity activity, FeatureFilter feature) {
        // getClass throws NullPointerException when feature is null, which stops the call before
        // any metrics are computed.
        feature.getClass();
        // The activity's bounds through the served window library's calculator (window 1.3.0; its metrics carry the
        // bounds and insets, no density).
        return androidx.window.layout.WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity);
    }

    public androidx.window.layout.WindowMetrics computeWindowMetrics(Context context, FeatureFilter feature) {
        feature.getClass();
        WindowManager manager;
        // A UI context queries its own WindowManager, while any other context is replaced by its
        // application context before the lookup.
        if (context.isUiContext()) {
            manager = context.getSystemService(WindowManager.class);
        } else {
            final Context applicationContext = context.getApplicationContext();
            manager = applicationContext.getSystemService(WindowManager.class);
        }
        final WindowMetrics currentMetrics = manager.getCurrentWindowMetrics();
        final Rect bounds = currentMetrics.getBounds();
        // A null bounds throws NullPointerException. The window library's metrics carry no density.
        return new androidx.window.layout.WindowMetrics(Objects.requireNonNull(bounds), androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(currentMetrics.getWindowInsets()));
    }
}
