/*
 * A three-argument function object whose index, fixed at construction, decides how its arguments
 * are used together with one captured Function1. Indexes 0 to 2 work inline: they forward an
 * ActionResult, remember a touch-listener holder inside a replace group, and turn year, month and
 * day into epoch milliseconds. All other indexes hand the function and the cast arguments to
 * screen-level composable helpers.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryDestinationContentKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDGridSettingsScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDPrivacyContentSectionsKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDPrivacySecurityScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDProductSettingsScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareMenuScreenKt;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.ColumnScope;

public final class ComposeLambdaSwitch3 implements Function3 {
    public final int index;
    public final Function1 function;

    public ComposeLambdaSwitch3(Function1 function1, int i) {
        this.index = i;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                // Only the c field of the second argument is used; the first and third arguments
                // are cast but otherwise unused, and the callback receives a new ActionResult
                // rather than obj3.
                final zu5 pointerEvent = (zu5) obj;
                final zu5 pointerEvent2 = (zu5) obj2;
                final ActionResult actionResult = (ActionResult) obj3;
                function1.invoke(new ActionResult(pointerEvent2.c));
                return unit;
            case 1:
                Modifier composed = (Modifier) obj;
                final Composer composer = (Composer) obj2;
                Composer composerImpl = (Composer) composer;
                // The replace group must be closed by endReplaceGroup before the holder is
                // returned, which is why that call comes after all remember work and just before
                // the return.
                composerImpl.startReplaceGroup(374375707);
                Object remembered = composerImpl.rememberedValue();
                // When P() returns the Composer.Companion.getEmpty() sentinel, a new holder is created and stored with l0;
                // on later calls the stored holder comes back and is reused.
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new TouchListenerHolder();
                    composerImpl.updateRememberedValue(remembered);
                }
                TouchListenerHolder touchListenerHolder = (TouchListenerHolder) remembered;
                // The listener is reassigned on every call, so a reused holder always points at
                // the latest function rather than the one seen when it was created.
                touchListenerHolder.a = function1;
                Alignment2 alignment2 = touchListenerHolder.b;
                if (alignment2 != null) {
                    alignment2.m = null;
                }
                touchListenerHolder.b = null;
                composerImpl.endReplaceGroup();
                return touchListenerHolder;
            case 2:
                int intValue = (Integer) obj;
                int intValue2 = (Integer) obj2;
                int intValue3 = (Integer) obj3;
                // Clearing first removes every field taken from the current time, so only the
                // values set below remain.
                Calendar calendar = ColorFactory2.newCalendar(null);
                calendar.clear();
                // The month argument is 1-based while Calendar months start at 0; inputs (y, 3,
                // 15) set month index 2, the third month, day 15 at 00:00:00.
                calendar.set(intValue, intValue2 - 1, intValue3, 0, 0, 0);
                // Field 14 is Calendar.MILLISECOND, so the result lands exactly on the start of
                // that day in the calendar's time zone.
                calendar.set(14, 0);
                function1.invoke(Long.valueOf(calendar.getTimeInMillis()));
                return unit;
            case 3:
                // Each delegating case passes the captured function first and casts the rest to
                // the helper's scope, Composer and Integer types, so a mismatched argument raises
                // ClassCastException.
                return ZDGalleryDestinationContentKt.rootSearchActionSlot(function1, (rg6) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return ZDGalleryDestinationContentKt.dashboardSearchActionSlot(function1, (rg6) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return ZDGridSettingsScreenKt.invokeSaveConfirmationLambda32(function1, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return ZDPrivacyContentSectionsKt.legalSectionItem(function1, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return ZDPrivacySecurityScreenKt.passcodeSectionItem(function1, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return ZDPrivacySecurityScreenKt.legalSectionItem(function1, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return ZDProductSettingsScreenKt.buildGridSettingsRow(function1, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return ZDShareMenuScreenKt.shareThisViewRow(function1, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                return ZDShareMenuScreenKt.editSharedDetailsRow(function1, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            // Index 12 and above, plus any negative index, end up here.
            default:
                return ZDShareMenuScreenKt.urlPermalinkAndEmbedRows(function1, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
