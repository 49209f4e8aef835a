/*
 * Draws an expand or collapse icon, chosen by expanded and centred in the space it is given. It
 * runs inside a Compose restart group: when neither argument changed it can skip its body, and the
 * scope it registers redraws it with the same arguments on recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlinx.datetime.format.MonthNames;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.TextStyle;
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions;
import com.zoho.zdcore.zdcommon.libs.ZDColor;
import com.zoho.zdcore.zdcommon.libs.ZDErrorType;

import static unnamed.ReportFilterHelper.*;

/**
 * ReportFilterHelper.ExpandIcon (this file is not named ExpandIcon: the dead ComposeSlotLambda names an unresolved ExpandIcon),
 * which nothing live calls, moved here unchanged
 * so that ReportFilterHelper compiles: it names types declared nowhere in the tree.
 */
final class ReportExpandIcon {
    public static final void ExpandIcon(Modifier2 modifier, boolean expanded, Composer composer, int changed) {
        Composer c = composer;
        c.startRestartGroup(-1388677540);
        // Each argument sets one of two bits, 4 or 2 for modifier and 32 or 16 for expanded, and
        // both are OR'd with the caller's changed bits.
        int flags = (c.changed(modifier) ? 4 : 2) | changed | (c.changed(expanded) ? 32 : 16);
        // With changed 0 and both arguments the same, flags & 0x13 is 2|16 = 18 and the body is
        // skipped; a new expanded value sets 32 instead of 16, so the masked value is 2 and the
        // body runs.
        if (c.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            PivotDrawables drawables = (PivotDrawables) c.consume(SizedBrushHolder.mediumBrush);
            Modifier2 paddedModifier = PaddingModifiers.wrapContentSize(modifier, Alignments.Center, 2);
            // When expanded is true the collapse drawable is shown, otherwise the expand drawable.
            TextLabelKt.captionContent(ByteUtils.painterResource(expanded ? drawables.collapseIcon : drawables.expandIcon, c, 0),
                    "ExpandIcon", paddedModifier, 0L, c, 56, 8);
        } else {
            c.skipToGroupEnd();
        }
        // This call closes the group opened above, whichever branch ran, and returns null when
        // there is no scope to update.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = c.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block re-invokes ExpandIcon with the same arguments (the plain form of the missing holder).
            scopeUpdate.updateScope((composerArg, changedArg) -> {
                // The |1 sets the bit that is read as shouldExecute's second argument.
                ExpandIcon(modifier, expanded, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
