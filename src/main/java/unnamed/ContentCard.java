/*
 * Draws a pivot table's card in Compose. ContentCard fills the width with a card whose two lambdas
 * share one per-index cell composable, and pivotRowCellContent draws the cell of one row at that
 * index. Both follow the composer's restart protocol: each parameter's change state is packed into
 * an int of flags, and the body runs only when something changed or a rerun is forced. Otherwise
 * the composer skips to the group end. The cell path resolves the cell's style through the
 * renderer, picks background and text colors, computes the cell's edges and hands all of it to a
 * surface.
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
 * ReportFilterHelper.ContentCard and the pivotRowCellContent it hands its cards, which nothing live calls (its callers,
 * PageItemContent and ComposeContentLambda2, are constructed nowhere), moved here unchanged so
 * that ReportFilterHelper compiles: they name types declared nowhere in the tree.
 */
final class ContentCard {
    /**
     * The int changed carries the caller's per-parameter change bits; bit 0 set forces the body to
     * run.
     */
    public static final void ContentCard(
            Modifier2 modifier, PivotData captionStyle, com.zoho.dashboards.zdfeature.reports.utils.BorderProps captionFont,
            List rowFields, List colFields, boolean showTitle,
            PivotTableModel config, ZDPivotCellActions callbacks, Bounds headerRules,
            Function5 body, Composer composer, int changed
    ) {
        Composer c = composer;
        c.startRestartGroup(589061817);
        // Each parameter gets its own field in flags, marked changed (the higher value) or
        // unchanged (the lower) by asking the composer, with changedInstance for values compared
        // by identity, and the result is ORed onto the caller's bits.
        int flags = changed | (c.changed(modifier) ? 4 : 2) | (c.changedInstance(captionStyle) ? 32 : 16)
                | (c.changed(captionFont) ? 256 : 128) | (c.changedInstance(rowFields) ? 2048 : 1024)
                | (c.changedInstance(colFields) ? 16384 : 8192) | (c.changed(showTitle) ? 131072 : 65536)
                | (c.changedInstance(config) ? 1048576 : 524288) | (c.changed(callbacks) ? 8388608 : 4194304)
                | (c.changed(headerRules) ? 67108864 : 33554432)
                | (c.changedInstance(body) ? 536870912 : 268435456);
        // The mask keeps one unchanged marker per parameter plus bit 0, so the body is skipped
        // only when every parameter reads as unchanged and no rerun is forced.
        if (c.shouldExecute((0x12492493 & flags) != 306783378, flags & 1)) {
            // The table's host serves as the theme; it must also be a LayoutMetrics here and an
            // OAuthTokenRepository in each cell, or the casts throw ClassCastException.
            PivotRenderer theme = config.host;
            // The pivot row's cell at an index (the plain lambda of ComposeContentLambda2's kind 6, the default branch).
            Composable content = ComposableLambdas.rememberLambda(1816670798,
                    (kotlin.jvm.functions.Function3) (param, composerArg, changedArg) -> pivotRowCellContent(captionStyle, config, theme,
                            body, captionFont, rowFields, colFields, callbacks, param, composerArg, changedArg), c);
            // The card always spans the full width of the given modifier.
            Modifier2 flexModifier = PaddingModifiers.fillMaxWidth(modifier, 1.0F);
            LayoutMetrics metrics = (LayoutMetrics) theme;
            int leading = metrics.leadingInset();
            // The fifth argument is the host's trailing plus leading inset, e.g. 12 and 8 give 20.
            // Both lambdas receive the same cell composable, and flags >> 21 & 0x70 moves
            // headerRules' change field into the slot of Card.render's second parameter.
            Card.render(flexModifier, headerRules, null, null, metrics.trailingInset() + leading,
                    ComposableLambdas.rememberLambda(1617448897,
                            new ContentCardLambda(showTitle, theme, captionStyle, config, captionFont, rowFields,
                                    content, 7), c),
                    ComposableLambdas.rememberLambda(1740730563,
                            new CardHeaderLambda(config, captionStyle, rowFields, content, 1), c),
                    c, flags >> 21 & 0x70 | 0x30c00000);
        } else {
            // Nothing changed, so the composer keeps the slots from the last run.
            c.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = c.endRestartGroup();
        // A restart block is registered only when the composer hands back a scope.
        if (scopeUpdate != null) {
            // The restart block re-invokes ContentCard with the same arguments (the plain form of the missing holder).
            scopeUpdate.updateScope((composerArg, changedArg) -> {
                // changed | 1 sets bit 0, so the rerun executes its body rather than skipping.
                ContentCard(modifier, captionStyle, captionFont, rowFields, colFields, showTitle, config, callbacks, headerRules,
                        body, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    // ComposeContentLambda2's default branch: the pivot row's cell at an index, as ContentCard's content.
    static Object pivotRowCellContent(PivotData rowItem, PivotTableModel tableModel, PivotRenderer renderer, Function5 onCellAction,
            com.zoho.dashboards.zdfeature.reports.utils.BorderProps cellStyle, List columns, List rows, ZDPivotCellActions cellActions,
            Object param, Object composerArg, Object changedArg) {
        // The index and composer arrive untyped through the Function3 parameters; a value of
        // another type throws ClassCastException.
        int index = (Integer) param;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the caller gave no change state for the index, the composer is asked, marking 4 for
        // changed or 2 for unchanged.
        if ((changed & 6) == 0) {
           changed |= ((Composer) composer).changed(index) ? 4 : 2;
        }

        // Only the index's unchanged bit, bit 0 and bit 4 are tested; the body runs unless they
        // match the skippable pattern.
        boolean parametersChanged = (changed & 0x13) != 18;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(parametersChanged, changed & 1)) {
           // The cell at the index supplies the style key that selects its column style.
           PivotCell cell = (PivotCell) rowItem.cells.get(index);
           FormatRow columnStyle = (FormatRow) tableModel.columnStyles.get(cell.styleKey);
           OAuthTokenRepository repository = (OAuthTokenRepository) renderer;
           // The renderer combines the cell with its column style into the colors used below.
           CellStyle2 cellInfo = repository.resolveStyle(cell, columnStyle);
           ZDColor background = cellInfo.getBackgroundColor();
           Long backgroundBox;
           // A cell color, when present, is turned from its ARGB int into a Compose color; null
           // marks that the cell has none.
           if (background != null) {
              long color = androidx.compose.ui.graphics.ColorKt.Color(background.toArgb());
              backgroundBox = color;
           } else {
              backgroundBox = null;
           }

           // Falls back to the theme color when the cell has no background of its own
           long backgroundColor;
           // Each branch opens its own replace group, so the slot table stays aligned when a cell
           // gains or loses a background between runs.
           if (backgroundBox == null) {
              composerImpl.startReplaceGroup(2063922901);
              // The fallback is the surface color of the LocalTextStyle composition local.
              backgroundColor = ((TextStyleCache) composerImpl.consume(LocalTextStyle.LOCAL)).surfaceColor;
              composerImpl.endReplaceGroup();
           } else {
              composerImpl.startReplaceGroup(2063921041);
              composerImpl.endReplaceGroup();
              backgroundColor = backgroundBox;
           }

           ZDColor content = cellInfo.getTextColor();
           Long contentBox = null;
           if (content != null) {
              long color = androidx.compose.ui.graphics.ColorKt.Color(content.toArgb());
              contentBox = color;
           }

           long contentColor;
           // Without its own text color, the cell takes the content color matched to the chosen
           // background.
           if (contentBox == null) {
              composerImpl.startReplaceGroup(2063925412);
              contentColor = LocalTextStyle.contentColorFor(backgroundColor, composerImpl);
              composerImpl.endReplaceGroup();
           } else {
              composerImpl.startReplaceGroup(2063924296);
              composerImpl.endReplaceGroup();
              contentColor = contentBox;
           }

           // The edges come from the cell's position in the row and the table model.
           CellEdges edges = PivotTableModel.computeCellFlags(tableModel, cell, index, rowItem, 24);
           // The surface paints both colors and wraps the cell's inner content, which receives the
           // action callback, edges, styles, the row and column lists and the cell actions.
           SurfaceComposables.surface(null, null, backgroundColor, contentColor, 0.0F, 0.0F, null,
                   androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, -702585197, true,
                   new ChartContentLambda(onCellAction, rowItem, cell, index, edges, cellStyle, columns, cellInfo, tableModel, columnStyle, rows, repository, cellActions)), composerImpl, 12582912, 115);
        } else {
           composerImpl.skipToGroupEnd();
        }

        // Returns Unit because the Function3 it backs must return a value.
        return kotlin.Unit.INSTANCE;
    }
}
