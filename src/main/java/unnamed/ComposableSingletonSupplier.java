/*
 * A no-argument function returning one of many fixed values, picked by the variant stored at
 * construction. Variants 0 to 17 return values held by the composable-singleton classes of several
 * screens. Variants 18 to 24 yield constants or freshly built objects, and 25 upward call
 * CompositionLocals.noProvidedLocal with a local's name.
 */
package unnamed;

import com.zoho.dashboards.zdcore.tips.ComposableSingletons$ZDTipsScreenKt;
import com.zoho.dashboards.zdfeature.home.trash.ui.ComposableSingletons$ZDTrashScreenKt;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ComposableSingletons$ZDWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ComposableSingletons$ZDShareThisViewScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ComposableSingletons$ZDShareUrlPermalinkEmbedScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableSingletonSupplier implements Function0 {
    /**
     * Fixed for the object's lifetime, so each distinct behavior needs its own instance.
     */
    public final int variant;

    public ComposableSingletonSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Negative values and any value above 28 fall through to the default case.
        switch (variant) {
            case 0:
                return ComposableSingletons$ZDShareThisViewScreenKt.noOpThisViewOne();
            case 1:
                return ComposableSingletons$ZDShareThisViewScreenKt.noOpThisViewThree();
            case 2:
                return ComposableSingletons$ZDShareThisViewScreenKt.noOpThisViewFour();
            case 3:
                return ComposableSingletons$ZDShareThisViewScreenKt.noOpThisViewTwo();
            case 4:
                return ComposableSingletons$ZDShareThisViewScreenKt.noOpThisViewFive();
            case 5:
                return ComposableSingletons$ZDShareThisViewScreenKt.noOpThisViewSix();
            case 6:
                return ComposableSingletons$ZDShareThisViewScreenKt.noOpThisViewEight();
            case 7:
                return ComposableSingletons$ZDShareThisViewScreenKt.noOpThisViewSeven();
            case 8:
                return ComposableSingletons$ZDShareUrlPermalinkEmbedScreenKt.noOpUrlTwo();
            case 9:
                return ComposableSingletons$ZDShareUrlPermalinkEmbedScreenKt.noOpUrlOne();
            case 10:
                return ComposableSingletons$ZDTipsScreenKt.noOpAction();
            case 11:
                return ComposableSingletons$ZDTipsScreenKt.noOpEmptyScreenAction();
            case 12:
                return ComposableSingletons$ZDTrashScreenKt.noOpActionSecond();
            case 13:
                return ComposableSingletons$ZDTrashScreenKt.noOpAction();
            case 14:
                return ComposableSingletons$ZDTrashScreenKt.noOpActionThird();
            case 15:
                return ComposableSingletons$ZDWorkspaceScreenKt.noopUnitCallback();
            case 16:
                return ComposableSingletons$ZDWorkspaceScreenKt.noopUnitAction();
            case 17:
                return ComposableSingletons$ZDWorkspaceScreenKt.noopUnitSupplier();
            case 18:
                return Unit.INSTANCE;
            case 19:
                // Builds a new CellValue on every call, so two calls never return the same object.
                return new CellValue(2);
            case 20: {
                // The static field read does nothing beyond initializing AutofillLocals if it is
                // not yet initialized. The value is discarded and null is returned.
                LocalsHolder holder = AutofillLocals.holder;
                return null;
            }
            case 21: {
                LocalsHolder holder = CompositionLocals.holder;
                return null;
            }
            case 22:
                // A fresh DefaultLocalValue on each call.
                return new DefaultLocalValue();
            case 23: {
                // Cases 23 and 24 differ only in the Boolean they return.
                LocalsHolder holder = CompositionLocals.holder;
                return Boolean.FALSE;
            }
            case 24: {
                LocalsHolder holder = CompositionLocals.holder;
                return Boolean.TRUE;
            }
            case 25:
                // The throw null after each noProvidedLocal call ends the case for the compiler;
                // if the call ever returned, it would raise a NullPointerException.
                CompositionLocals.noProvidedLocal("LocalAutofillTree");
                throw null;
            case 26:
                CompositionLocals.noProvidedLocal("LocalAutofillManager");
                throw null;
            case 27:
                CompositionLocals.noProvidedLocal("LocalClipboardManager");
                throw null;
            case 28:
                CompositionLocals.noProvidedLocal("LocalClipboard");
                throw null;
            default:
                // Every unlisted variant, not just 29, reports LocalGraphicsContext.
                CompositionLocals.noProvidedLocal("LocalGraphicsContext");
                throw null;
        }
    }
}
