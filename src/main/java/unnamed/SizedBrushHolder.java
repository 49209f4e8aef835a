/*
 * Defines four static composition locals whose factories supply the value when no provider is
 * present: a PivotColors2 and a PivotDrawables built with true, the float 24.0, and a
 * ScrollViewColors2 built from 30, 0L and true.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;

/**
 * Holds four shared composition locals (staticCompositionLocalOf) built once at class load; their factories get 11, 13,
 * 15 and 17, rising in steps of two.
 */
public abstract class SizedBrushHolder {

    public static final ProvidableCompositionLocal<PivotColors2> smallBrush;
    public static final ProvidableCompositionLocal<PivotDrawables> mediumBrush;
    public static final ProvidableCompositionLocal<Float> largeBrush;
    public static final ProvidableCompositionLocal<ScrollViewColors2> xlargeBrush;

    static {
        // With staticCompositionLocalOf, changing a provided value recomposes the whole provided
        // subtree rather than only the places that read it.
        Function0<PivotColors2> smallFactory = () -> new PivotColors2(true);
        smallBrush = CompositionLocalKt.staticCompositionLocalOf(smallFactory);
        Function0<PivotDrawables> mediumFactory = () -> new PivotDrawables(true);
        mediumBrush = CompositionLocalKt.staticCompositionLocalOf(mediumFactory);
        Function0<Float> largeFactory = () -> 24.0F;
        largeBrush = CompositionLocalKt.staticCompositionLocalOf(largeFactory);
        Function0<ScrollViewColors2> xlargeFactory = () -> new ScrollViewColors2(30, 0L, true);
        xlargeBrush = CompositionLocalKt.staticCompositionLocalOf(xlargeFactory);
    }
}
