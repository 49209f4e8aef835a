/*
 * Bundles the arguments of one of fourteen composable calls into a two-argument function, so the
 * caller later supplies only the Composer and an int. The modifier, list, Function1 callback,
 * position and flags are fixed at construction. The variant chosen there decides, in invoke, which
 * screen function receives them. Variants 0 through 12 each map to one function, and every other
 * variant value falls to the last one.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.shareview.views.sharescreen.ContactSuggestionListKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaTestHelpersKt;
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryGridsKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportDrillInfoBarKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposeLambda7 implements Function2 {
    public final List items;
    public final Modifier state;
    public final Function1 callback;
    public final int position;
    public final int flags;
    public final int variant;

    public ComposeLambda7(Modifier state, List items, Function1 callback, int position, int flags) {
        super();
        // This constructor always builds variant 0, the contact suggestion list.
        this.variant = 0;
        this.state = state;
        this.items = items;
        this.callback = callback;
        this.position = position;
        this.flags = flags;
    }

    /**
     * The caller picks the variant here; only the parameter order differs from the next
     * constructor, and both store the same fields.
     */
    public ComposeLambda7(List items, Modifier state, Function1 callback, int position, int flags, int variant) {
        super();
        this.variant = variant;
        this.items = items;
        this.state = state;
        this.callback = callback;
        this.position = position;
        this.flags = flags;
    }

    public ComposeLambda7(List items, Function1 callback, Modifier state, int position, int flags, int variant) {
        super();
        this.variant = variant;
        this.items = items;
        this.callback = callback;
        this.state = state;
        this.position = position;
        this.flags = flags;
    }

    /**
     * Fixed to variant 11, the only branch that does not pass flags through unchanged.
     */
    public ComposeLambda7(List items, int position, Function1 callback, Modifier state, int flags) {
        super();
        this.variant = 11;
        this.items = items;
        this.position = position;
        this.callback = callback;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object objectA, Object objectB) {
        // In every branch except 11, objectA is cast to Composer and objectB is unboxed to int, so
        // objectB must be an Integer.
        switch (variant) {
            case 0:
                return  ContactSuggestionListKt.updateContactSuggestionList(state,items,callback,position,flags,(Composer)objectA,(int)objectB);
            case 1:
                return ZDAskZiaScreenKt.contactContextMenuSection2(state,items,callback,position,flags,(Composer)objectA,(int)objectB);
            case 2:
                return ZDAskZiaScreenKt.contactContextMenuSection(state,items,callback,position,flags,(Composer)objectA,(int)objectB);
            case 3:
                return ZDAskZiaScreenKt.skillsContent(state,items,callback,position,flags,(Composer)objectA,(int)objectB);
            case 4:
                return ZDAskZiaScreenKt.contextMenuSection(state,items,callback,position,flags,(Composer)objectA,(int)objectB);
            case 5:
                return ZDAskZiaScreenKt.contextMenuSection2(state,items,callback,position,flags,(Composer)objectA,(int)objectB);
            case 6:
                return ZDAskZiaTestHelpersKt.conversationListWithFeedbackPreview(state,items,callback,position,flags,(Composer)objectA,(int)objectB);
            case 7:
                return ZDAskZiaTestHelpersKt.skillsContentPreview(state,items,callback,position,flags,(Composer)objectA,(int)objectB);
            case 8:
                return ZDGalleryGridsKt.catalogueGridContent(state,items,callback,position,flags,(Composer)objectA,(int)objectB);
            case 9:
                return ZDGalleryGridsKt.productRowContent(state,items,callback,position,flags,(Composer)objectA,(int)objectB);
            case 10:
                return ZDGalleryGridsKt.sampleGridContent(state,items,callback,position,flags,(Composer)objectA,(int)objectB);

            case 11: {
                Composer composer = (Composer) objectA;
                ((Integer) objectB).intValue();
                // The incoming int is unboxed and dropped. Instead, bit 0 of the stored flags is
                // set and the result goes through updateChangedFlags; for example, flags 6 becomes
                // 7 before the update.
                int v = ChangedFlags.updateChangedFlags(flags | 1);
                // PeriodSelector takes the composer before position, unlike the argument order of
                // the other targets.
                ColorUtils.PeriodSelector(state, items, callback, composer, position, v);
                // Returns Unit itself rather than the result of the callee.
                return Unit.INSTANCE;
            }case 12:
                return ZDReportDrillInfoBarKt.recomposeDrillInfoBar(state,items,callback,position,flags,(Composer)objectA,(int)objectB);
            // Reached for variant 13 and for any value outside 0 to 12, negatives included.
            default:
                return ZDReportDrillInfoBarKt.updateDrillInfoBar(state,items,callback,position,flags,(Composer)objectA,(int)objectB);
        }
    }

}
