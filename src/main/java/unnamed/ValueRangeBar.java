/*
 * Draws a list of numbers through a BarChartRenderer on a canvas whose background is the selected
 * colour. The bar's lower bound and span come from the smallest and largest value. The renderer is
 * kept in the composition's remembered slot and is rebuilt only when its inputs change, and the
 * restart scope re-runs the whole call when Compose recomposes it.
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
 * ReportFilterHelper.ValueRangeBar, which nothing live calls, moved here unchanged
 * so that ReportFilterHelper compiles: it names types declared nowhere in the tree.
 */
final class ValueRangeBar {
    public static final void ValueRangeBar(
            Modifier2 modifier, List values, double selectedValue,
            long barColor, long selectedColor, Composer composer, int changed
    ) {
        Composer c = composer;
        c.startRestartGroup(301968182);
        // Merges the caller's changed bits with this call's own comparison of each argument;
        // Compose reads the result to decide whether the body can be skipped.
        int flags = changed | (c.changed(modifier) ? 4 : 2) | (c.changedInstance(values) ? 32 : 16)
                | (c.changed(barColor) ? 2048 : 1024) | (c.changed(selectedColor) ? 16384 : 8192);
        if (c.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            ArrayList sorted = ListUtils.sorted((Iterable) values);
            Number first = ListUtils.minOrNull(sorted);
            double barMin;
            if (first != null) {
                // The lower bound sits ten percent below the smallest value: for [10, 20, 50] it
                // is 9.0.
                barMin = first.doubleValue() * 0.9;
            } else {
                barMin = 0.0;
            }
            Number last = ListUtils.maxOrNull(sorted);
            // The top sits ten percent above the largest value, so for [10, 20, 50] the span is
            // 55.0 - 9.0 = 46.0, while an empty list gives 0 - 0 = 0.
            double barRange = (last != null ? last.doubleValue() * 1.1 : 0.0) - barMin;
            // Keeps the span at least 0.1, so an empty list, or a list of only negative values
            // such as [-10] (span -11 - (-9) = -2), still gets a positive span.
            if (barRange < 0.1) {
                barRange = 0.1;
            }
            Modifier2 background = ModifierUtils.background(modifier, selectedColor, LayoutDefaults.RectangleShape);
            // The renderer is rebuilt when the list instance, the selected value, either bound, or the bar colour slot
            // changes. Otherwise the remembered renderer is reused.
            boolean invalid = c.changedInstance(values) | c.changed(selectedValue) | c.changed(barMin) | c.changed(barRange)
                    | (flags & 0x1c00) == 2048;
            Object remembered = c.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                BarChartRenderer barChartRenderer = new BarChartRenderer(values, selectedValue, barMin, barRange, barColor, 0);
                c.updateRememberedValue(barChartRenderer);
                remembered = barChartRenderer;
            }
            // The remembered renderer serves as the canvas's draw block, so an unchanged renderer
            // is reused across recompositions.
            CanvasKt.canvas(background, (Function1) remembered, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = c.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block re-invokes ValueRangeBar with the same arguments (the plain form of the missing holder).
            final long selectedColorArg = selectedColor;
            scopeUpdate.updateScope((composerArg, changedArg) -> {
                // Setting the low bit, which shouldExecute receives as its second argument, makes
                // the restarted call run its body even when no argument changed.
                ValueRangeBar(modifier, values, selectedValue, barColor, selectedColorArg, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
