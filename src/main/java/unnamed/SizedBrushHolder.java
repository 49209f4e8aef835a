package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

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
        ProviderFactory2 smallFactory = new ProviderFactory2(11);
        smallBrush = CompositionLocalKt.staticCompositionLocalOf(smallFactory);
        ProviderFactory2 mediumFactory = new ProviderFactory2(13);
        mediumBrush = CompositionLocalKt.staticCompositionLocalOf(mediumFactory);
        ProviderFactory2 largeFactory = new ProviderFactory2(15);
        largeBrush = CompositionLocalKt.staticCompositionLocalOf(largeFactory);
        ProviderFactory2 xlargeFactory = new ProviderFactory2(17);
        xlargeBrush = CompositionLocalKt.staticCompositionLocalOf(xlargeFactory);
    }
}
