package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import com.zoho.dashboards.zdfeature.reports.components.ZDDataImageLoaderKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument of a composable image-loader call so that it can run later as a
 * (Composer, Int) function. On invoke it forwards the stored values unchanged, then the supplied
 * composer and int, to ZDDataImageLoaderKt.dataImageLoaderContent.
 */
public final class DataImageLoaderAction implements Function2 {
    public final Modifier2 modifier;
    public final String contentDescription;
    public final Object model;
    public final Painter placeholder;
    public final Painter error;
    public final Painter fallback;
    public final Function1 onLoading;
    public final Function1 onSuccess;
    public final Function1 onError;
    public final LongAlignmentStrategy alignment;
    public final ByteSourceFactory contentScale;
    public final float alpha;
    public final ImageColorFilter colorFilter;
    public final int filterQuality;
    /**
     * changed, changed1 and defaults pass through untouched just before the composer, and their
     * order must match the target's parameter list.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Parameter order differs from the forwarding order, with alpha and the ints first and the
     * callbacks last, so callers must follow this signature and not the call below.
     */
    public DataImageLoaderAction(float alpha, int filterQuality, int changed, int changed1, int defaults, LongAlignmentStrategy alignment, ImageColorFilter colorFilter, ByteSourceFactory contentScale, Modifier2 modifier, Painter placeholder, Painter error, Painter fallback, Object model, String contentDescription, Function1 onLoading, Function1 onSuccess, Function1 onError) {
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.model = model;
        this.placeholder = placeholder;
        this.error = error;
        this.fallback = fallback;
        this.onLoading = onLoading;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.filterQuality = filterQuality;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer, or unboxing throws NullPointerException.
        int intValue = (Integer) obj2;
        // Three Painter fields and three Function1 fields sit side by side here, so swapping any
        // two of them would still compile but put values in the wrong slots.
        return ZDDataImageLoaderKt.dataImageLoaderContent(this.modifier, this.contentDescription, this.model, this.placeholder, this.error, this.fallback, this.onLoading, this.onSuccess, this.onError, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.filterQuality, this.changed, this.changed1, this.defaults, composer, intValue);
    }
}
