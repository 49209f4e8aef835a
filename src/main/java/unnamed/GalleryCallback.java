/*
 * Adapts gallery functions to a single-argument function: invoke passes the stored GalleryContext
 * and its argument to one of three gallery calls chosen by variant.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryPreviewsKt;
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryProductCardKt;

import kotlin.jvm.functions.Function1;

public final class GalleryCallback implements Function1 {
    // Selects which gallery function invoke forwards to.
    public final int variant;
    public final GalleryContext context;

    public GalleryCallback(GalleryContext context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variants 0 and 1 cast the argument to Long, and any other value casts it to
        // ConstraintScope, so an argument of another type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return ZDGalleryPreviewsKt.returnLoadingSample(this.context, (Long) obj);
            case 1:
                return ZDGalleryPreviewsKt.returnPreviewSample(this.context, (Long) obj);
            default:
                return ZDGalleryProductCardKt.applyCardSemantics(this.context, (ConstraintScope) obj);
        }
    }
}
