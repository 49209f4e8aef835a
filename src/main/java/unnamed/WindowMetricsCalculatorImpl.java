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
        WindowManager windowManager = (WindowManager) context.getSystemService(WindowManager.class);
        WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
        return metrics.getDensity();
    }

    @Override
    public WindowContext computeActivityWindowMetrics(Activity activity, FeatureFilter feature) {
        // Calling getClass() throws NullPointerException when feature is null, before any bounds
        // are computed.
        feature.getClass();
        // Reading FACTORY triggers FoldingFeatureProvider's static initialization and throws
        // NullPointerException if FACTORY is null.
        FoldingFeatureProvider.FACTORY.getClass();
        Rect bounds = ViewUtils.getInstance().getFoldBounds(activity);
        BoundsRect2 boundsRect = new BoundsRect2(bounds);

        float density = feature.getDensity2(activity);
        return new WindowContext(boundsRect, density);
    }

    @Override
    public WindowContext computeWindowMetrics(Context context, FeatureFilter feature) {
        feature.getClass();
        WindowManager manager;
        // Non-UI contexts get their window manager through the application context.
        if (context.isUiContext()) {
            manager = context.getSystemService(WindowManager.class);
        } else {
            final Context applicationContext = context.getApplicationContext();
            manager = (WindowManager) applicationContext.getSystemService(WindowManager.class);
        }
        final Rect bounds = manager.getCurrentWindowMetrics().getBounds();
        // Bounds and density come from two separate getCurrentWindowMetrics calls; a null bounds
        // throws NullPointerException.
        return new WindowContext(Objects.requireNonNull(bounds), manager.getCurrentWindowMetrics().getDensity());
    }
}
