/*
 * Routes a Compose call, made with a composer and change flags, to one of thirty composable bodies
 * picked by an index fixed at construction. Most indices forward to static members of generated
 * singleton holders for the share, table report, tips and trash screens, and return whatever those
 * return. Index 18 instead renders inline and returns Unit. Every index outside 0 to 28 runs the
 * trash-screen default.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.reportView.viewHandlers.table.ComposableSingletons$ZDTableReportKt;
import com.zoho.dashboards.zdcore.tips.ComposableSingletons$ZDTipsScreenKt;
import com.zoho.dashboards.zdfeature.home.trash.ui.ComposableSingletons$ZDTrashDialogsKt;
import com.zoho.dashboards.zdfeature.home.trash.ui.ComposableSingletons$ZDTrashScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ComposableSingletons$ZDShareContactsProviderScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ComposableSingletons$ZDShareContactsScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ComposableSingletons$ZDShareEditSharedDetailsScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ComposableSingletons$ZDShareMenuScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ComposableSingletons$ZDShareSetPasswordExpiryScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ComposableSingletons$ZDShareThisViewScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ComposableSingletons$ZDShareUrlPermalinkEmbedScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves every index, so instances differ only in the index they carry.
 */
public final class ComposableSingletonDispatcher implements Function2 {
    /**
     * Selects the switch branch; there is no range check, so negative or large values fall to the
     * default.
     */
    public final int index;

    public ComposableSingletonDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int index = this.index;
        Composer composer = (Composer) first;
        Integer flags = (Integer) second;

        // Each forwarding case passes composer and flags through unchanged and returns the
        // callee's result as is.
        switch(index) {
            case 0:
                return ComposableSingletons$ZDShareContactsProviderScreenKt.a(composer, flags);
            case 1:
                return ComposableSingletons$ZDShareContactsScreenKt.h(composer, flags);
            case 2:
                return ComposableSingletons$ZDShareContactsScreenKt.a(composer, flags);
            case 3:
                return ComposableSingletons$ZDShareEditSharedDetailsScreenKt.f(composer, flags);
            case 4:
                return ComposableSingletons$ZDShareEditSharedDetailsScreenKt.d(composer, flags);
            case 5:
                return ComposableSingletons$ZDShareMenuScreenKt.c(composer, flags);
            case 6:
                return ComposableSingletons$ZDShareMenuScreenKt.b(composer, flags);
            case 7:
                return ComposableSingletons$ZDShareMenuScreenKt.a(composer, flags);
            case 8:
                return ComposableSingletons$ZDShareMenuScreenKt.d(composer, flags);
            case 9:
                return ComposableSingletons$ZDShareSetPasswordExpiryScreenKt.c(composer, flags);
            case 10:
                return ComposableSingletons$ZDShareThisViewScreenKt.q(composer, flags);
            case 11:
                return ComposableSingletons$ZDShareThisViewScreenKt.m(composer, flags);
            case 12:
                return ComposableSingletons$ZDShareThisViewScreenKt.n(composer, flags);
            case 13:
                return ComposableSingletons$ZDShareThisViewScreenKt.c(composer, flags);
            case 14:
                return ComposableSingletons$ZDShareThisViewScreenKt.o(composer, flags);
            case 15:
                return ComposableSingletons$ZDShareThisViewScreenKt.p(composer, flags);
            case 16:
                return ComposableSingletons$ZDShareUrlPermalinkEmbedScreenKt.a(composer, flags);
            case 17:
                return ComposableSingletons$ZDShareUrlPermalinkEmbedScreenKt.c(composer, flags);
            case 18:
                {
                    // Unboxing flags means a null second argument throws NullPointerException
                    // here, in this branch.
                    int flagsValue = flags;
                    // changed is false only when the low two bits equal 2: flags 2 gives 2 & 3 =
                    // 2, so false; flags 7 gives 3, so true; flags 0 gives 0, so true.
                    boolean changed = (flagsValue & 3) != 2;
                    // forceFlag keeps only bit 0, so flags 7 yields 1 and flags 2 yields 0; both
                    // values go to shouldExecute.
                    int forceFlag = flagsValue & 1;
                    // Case 18 assumes the composer is a Composer; any other implementation
                    // throws here.
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(changed, forceFlag)) {
                        // 32-unit box filled with the default color and shape
                        BoxElement.render(
                                BackgroundModifiers.background(
                                        SizeModifiers.size(EmptyModifier.INSTANCE, 32.0F),
                                        BoxedIntValue.DEFAULT_COLOR,
                                        CornerShapeFactory.DEFAULT_SHAPE),
                                composerImpl,
                                0);
                    } else {
                        // When shouldExecute returns false, the box is not emitted and the
                        // composer skips the rest of this group instead.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                // Index 19 is the only forward into the table report holder.
                return ComposableSingletons$ZDTableReportKt.a(composer, flags);
            case 20:
                return ComposableSingletons$ZDTipsScreenKt.a(composer, flags);
            case 21:
                return ComposableSingletons$ZDTipsScreenKt.c(composer, flags);
            case 22:
                return ComposableSingletons$ZDTipsScreenKt.e(composer, flags);
            case 23:
                return ComposableSingletons$ZDTipsScreenKt.d(composer, flags);
            case 24:
                return ComposableSingletons$ZDTipsScreenKt.k(composer, flags);
            case 25:
                return ComposableSingletons$ZDTipsScreenKt.f(composer, flags);
            case 26:
                return ComposableSingletons$ZDTrashDialogsKt.c(composer, flags);
            case 27:
                return ComposableSingletons$ZDTrashDialogsKt.b(composer, flags);
            case 28:
                return ComposableSingletons$ZDTrashDialogsKt.a(composer, flags);
            // Catches index 29 and every value outside 0 to 28, so an out-of-range index still
            // composes the trash-screen body instead of failing.
            default:
                return ComposableSingletons$ZDTrashScreenKt.e(composer, flags);
        }
    }
}
