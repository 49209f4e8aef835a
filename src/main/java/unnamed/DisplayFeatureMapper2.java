/*
 * Turns window-extension layout info into a DisplayFeatureList of FoldingFeatureInfo entries.
 * getDisplayFeatures picks a metrics calculator and a filter by SDK level to compute a
 * WindowContext. mapDisplayFeatures walks every display feature, skips those that are not
 * FoldingFeature, and keeps only the ones that mapFoldingFeature accepts. mapFoldingFeature
 * returns null for an unknown type, an unknown state or bounds that fail the window test.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;

import androidx.window.extensions.layout.DisplayFeature;
import androidx.window.extensions.layout.FoldingFeature;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class DisplayFeatureMapper2 {

    public static FoldingFeatureInfo mapFoldingFeature(WindowContext windowContext, FoldingFeature feature) {
        windowContext.getClass();
        feature.getClass();
        final DisplayFeatureType type;
        // Only hinge and fold types map. Any other type returns null, and mapDisplayFeatures
        // leaves the entry out.
        switch (feature.getType()) {
            case FoldingFeature.TYPE_HINGE:
                type = DisplayFeatureType.HINGE;
                break;
            case FoldingFeature.TYPE_FOLD:
                type = DisplayFeatureType.FOLD;
                break;
            default:
                return null;
        }

        final FoldState state;
        switch (feature.getState()) {
            case FoldingFeature.STATE_FLAT:
                state = FoldState.FLAT;
                break;
            case FoldingFeature.STATE_HALF_OPENED:
                state = FoldState.HALF_OPENED;
                break;
            default:
                return null;
        }

        BoundsRect2 boundsRect = new BoundsRect2(Objects.requireNonNull(feature.getBounds()));
        // The feature bounds are checked against the window bounds held in the computed context.
        Rect bounds = windowContext.bounds.toRect();
        // A non-empty feature that spans the full width or height of the window, but not the whole window
        final boolean isStandardizedFeature =
                (boundsRect.getHeight() != 0 || boundsRect.getWidth() != 0)
                        && (boundsRect.getWidth() == bounds.width() || boundsRect.getHeight() == bounds.height())
                        && (boundsRect.getWidth() >= bounds.width() || boundsRect.getHeight() >= bounds.height())
                        && (boundsRect.getWidth() != bounds.width() || boundsRect.getHeight() != bounds.height());
        // Example: in a 1080x2340 window, a fold of width 0 and height 2340 is non-empty, spans
        // the full height and is not the whole window, so it is kept. Bounds of 0x0 or 1080x2340
        // return null.
        if (!isStandardizedFeature) {
            return null;
        }

        return new FoldingFeatureInfo(new BoundsRect2(Objects.requireNonNull(feature.getBounds())), type, state);
    }

    public static DisplayFeatureList mapDisplayFeatures(
            WindowContext windowContext, WindowLayoutInfo windowLayoutInfo) {
        windowContext.getClass();
        windowLayoutInfo.getClass();

        List displayFeatures = windowLayoutInfo.getDisplayFeatures();
        displayFeatures.getClass();
        Iterable list = (Iterable) displayFeatures;

        // Null results from mapFoldingFeature are never added, so an empty list means no usable
        // folds.
        ArrayList result = new ArrayList<>();
        for (DisplayFeature next : (Iterable<DisplayFeature>) list) {
            FoldingFeatureInfo value;
            if (next instanceof FoldingFeature) {
                value = mapFoldingFeature(windowContext, (FoldingFeature) next);
            } else {
                value = null;
            }
            if (value != null) {
                result.add(value);
            }
        }

        return new DisplayFeatureList(result);
    }

    public static DisplayFeatureList getDisplayFeatures(Context context, WindowLayoutInfo windowLayoutInfo) {

        // VARIANT_14 stays the calculator only on the API 29 Activity path, where neither version
        // check below replaces it.
        CalculatorMarker calculator = ArrangementStrategy.VARIANT_14;

        CalculatorMarker api30Calculator = Api30MetricsCalculator.INSTANCE;

        CalculatorMarker api34Calculator = WindowMetricsCalculatorImpl.COMPAT_INSTANCE;

        windowLayoutInfo.getClass();

        FeatureFilter filter;
        // API 34 and later use a different filter from earlier levels.
        if (Build.VERSION.SDK_INT >= 34) {
            filter = WindowMetricsCalculatorImpl.INSTANCE;
        } else {
            filter = DispatchHelper.KIND_FOUR;
        }
        ArrayHelpers.newArrayListFrom(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});

        // From API 30 on, any Context is measured through computeForContext.
        if (Build.VERSION.SDK_INT >= 30) {
            if (Build.VERSION.SDK_INT < 34) {
                if (Build.VERSION.SDK_INT >= 30) {
                    calculator = api30Calculator;
                }
            } else {
                calculator = api34Calculator;
            }

            WindowContext windowContext = calculator.computeForContext(context, filter);
            return mapDisplayFeatures(windowContext, windowLayoutInfo);
        }

        // On API 29 only an Activity can be measured. Other contexts and older levels reach the
        // report call and return null, which callers must handle.
        if (Build.VERSION.SDK_INT >= 29 && context instanceof Activity) {
            if (Build.VERSION.SDK_INT < 34) {
                if (Build.VERSION.SDK_INT >= 30) {
                    calculator = api30Calculator;
                }
            } else {
                calculator = api34Calculator;
            }

            WindowContext windowContext = calculator.computeForActivity((Activity) context, filter);
            return mapDisplayFeatures(windowContext, windowLayoutInfo);
        }
        CoroutineUtil.report("Display Features are only supported after Q. " +
                "Display features for non-Activity contexts are not expected to be reported on devices running Q.");
        return null;
    }
}
