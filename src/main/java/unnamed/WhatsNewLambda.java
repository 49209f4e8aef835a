/*
 * Adapts a layout call for the what's-new screen to a three-argument function. Shape, heading,
 * dismiss callback, navigator, release, text style and background are captured at construction.
 * `invoke` casts the layout scope, composer and flags and passes everything to
 * `layoutWhatsNewContent`.
 */
package unnamed;

import com.zoho.dashboards.zdapp.whatsnew.ZDWhatsNewRelease;
import com.zoho.dashboards.zdapp.whatsnew.ZDWhatsNewScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class WhatsNewLambda implements Function3 {
    public final CornerShape shape;
    public final ContentSlot heading;
    public final Function0 onDismiss;
    /**
     * The constructor accepts a `PagedNavigator` and stores it in this field.
     */
    public final NavigationState navigator;
    public final ZDWhatsNewRelease release;
    public final TextStyleSpec textStyle;
    /**
     * Colour value passed unchanged as the background argument.
     */
    public final long background;

    public WhatsNewLambda(CornerShape cornerShape, ContentSlot contentSlot, Function0 function0, PagedNavigator pagedNavigator, ZDWhatsNewRelease zDWhatsNewRelease, TextStyleSpec textStyle, long j) {
        this.shape = cornerShape;
        this.heading = contentSlot;
        this.onDismiss = function0;
        this.navigator = pagedNavigator;
        this.release = zDWhatsNewRelease;
        this.textStyle = textStyle;
        this.background = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        WhatsNewLayout layout = (WhatsNewLayout) obj;
        ComposerScope composer = (ComposerScope) obj2;
        // Unboxing the third argument throws if it is null or not an `Integer`.
        int intValue = (Integer) obj3;
        return ZDWhatsNewScreenKt.layoutWhatsNewContent(this.shape, this.heading, this.onDismiss, this.navigator, this.release, this.textStyle, this.background, layout, composer, intValue);
    }
}
