/*
 * A composable that draws a basic text field. It works out Compose's changed flags for its
 * arguments and skips its body when nothing it compares has changed; otherwise it forwards to
 * ComposeListItemsKt.basicTextField. Several arguments take other roles there: multiSelect is the
 * enabled flag, pendingSelection the keyboard options, showAll the keyboard actions, popupMinWidth
 * the visual transformation, onCollapse the text-layout callback and onShowAll the interaction
 * source. After the group ends, it registers a restart block that calls it again with the same
 * arguments.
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
 * ReportFilterHelper.FilterPanel, which nothing live calls, moved here unchanged
 * so that ReportFilterHelper compiles: it names types declared nowhere in the tree.
 */
final class FilterPanel {
    public static final void FilterPanel(
            TextFieldValue searchQuery, Function1 onSearch, Modifier2 modifier, boolean multiSelect,
            TextStyle textStyle, androidx.compose.foundation.text.KeyboardOptions pendingSelection, androidx.compose.foundation.text.KeyboardActions showAll, int numResults, int paddingValues,
            androidx.compose.ui.text.input.VisualTransformation popupMinWidth, Function1 onCollapse, androidx.compose.foundation.interaction.MutableInteractionSource onShowAll, ItemSplitterHolder onClear,
            Composable rightSlot, Composer composer, int changed
    ) {
        Composer c = composer;
        // The key marks this group in the slot table. The endRestartGroup below closes it on both
        // paths, skipped or not.
        c.startRestartGroup(-758529845);
        // Each argument has its own bit group. A compared argument adds the higher value when the
        // composer sees it changed (4 rather than 2 for searchQuery), and the constant parts fill
        // the groups of arguments not compared here.
        int flags = changed | (c.changed(searchQuery) ? 4 : 2) | (c.changedInstance(onSearch) ? 32 : 16)
                | (c.changed(modifier) ? 256 : 128) | 0x6c00 | (c.changed(textStyle) ? 131072 : 65536) | 0x16d80000;
        int flags1 = (c.changed(onClear) ? 16384 : 8192) | 0x30db6;
        boolean enabled = true;
        androidx.compose.foundation.text.KeyboardOptions options;
        androidx.compose.foundation.text.KeyboardActions actions;
        androidx.compose.ui.text.input.VisualTransformation mask;
        Function1 onLayout;
        androidx.compose.foundation.interaction.MutableInteractionSource source;
        // The body runs when the masked flags differ from the pattern for all compared arguments
        // unchanged, or when bit 0 of flags forces it. Otherwise the else branch below skips the
        // whole group.
        if (c.shouldExecute((0x12492493 & flags) != 306783378 || (0x12493 & flags1) != 74898, flags & 1)) {
            c.startDefaults();
            int callFlags;
            // A forced restart whose defaults are still valid skips the defaults group and keeps
            // the passed values.
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
                enabled = multiSelect;
                actions = showAll;
                mask = popupMinWidth;
                onLayout = onCollapse;
                source = onShowAll;
                callFlags = flags & 0x8fffffff;
                options = pendingSelection;
            } else {
                // Defaults for the parameters the caller left out
                options = androidx.compose.foundation.text.KeyboardOptions.Companion.getDefault();
                actions = androidx.compose.foundation.text.KeyboardActions.Companion.getDefault();
                callFlags = flags & 0x8fffffff;
                androidx.compose.ui.text.input.VisualTransformation defaultMask = androidx.compose.ui.text.input.VisualTransformation.Companion.getNone();
                // These reads happen on each pass through this branch even though the arguments
                // then replace their results, which keeps the group's slots in a fixed order.
                Object remembered = c.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    // Remembered so the default lambda keeps its identity across recompositions.
                    // DashboardActionLambda kind 7 (declared nowhere, no body): BasicTextField's default onTextLayout {}, as the plain lambda.
                    remembered = (Function1) (layoutResult -> kotlin.Unit.INSTANCE);
                    c.updateRememberedValue(remembered);
                }
                onLayout = (Function1) remembered;
                Object rememberedSource = c.rememberedValue();
                // An empty slot gets a new source from ReportUtils.rememberInteractionSource; a
                // filled slot is reused as it is.
                source = (androidx.compose.foundation.interaction.MutableInteractionSource) (rememberedSource == Composer.Companion.getEmpty()
                        ? ReportUtils.rememberInteractionSource(c) : rememberedSource);
                mask = defaultMask;
                // Every parameter is passed in, so the caller's values replace the defaults above.
                enabled = multiSelect;
                options = pendingSelection;
                actions = showAll;
                mask = popupMinWidth;
                onLayout = onCollapse;
                source = onShowAll;
            }
            c.endDefaults();
            // The masks clear bit 0 of both flag words, as well as the high bits outside each
            // mask, so this call's force bit is not passed to the callee.
            ComposeListItemsKt.basicTextField(searchQuery, onSearch, modifier, enabled, textStyle, options, actions,
                    numResults, paddingValues, mask, onLayout, source, onClear, rightSlot, c, callFlags & 0x7ffffffe,
                    flags1 & 0x7fffe, 0);
        } else {
            // When the body is skipped, the locals still take the passed arguments, so the restart
            // block below captures the same values.
            c.skipToGroupEnd();
            enabled = multiSelect;
            options = pendingSelection;
            actions = showAll;
            mask = popupMinWidth;
            onLayout = onCollapse;
            source = onShowAll;
        }
        // A null result means no restart scope is needed, and no block is registered.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = c.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block re-invokes FilterPanel with the same arguments (the plain form of the missing holder).
            final boolean enabledArg = enabled;
            final androidx.compose.foundation.text.KeyboardOptions optionsArg = options;
            final androidx.compose.foundation.text.KeyboardActions actionsArg = actions;
            final androidx.compose.ui.text.input.VisualTransformation maskArg = mask;
            final Function1 onLayoutArg = onLayout;
            final androidx.compose.foundation.interaction.MutableInteractionSource sourceArg = source;
            final int numResultsArg = numResults;
            final int paddingValuesArg = paddingValues;
            scopeUpdate.updateScope((composerArg, changedArg) -> {
                // Or-ing 1 into changed sets the force bit. The restarted call therefore takes the
                // first defaults branch while defaults are still valid, and keeps the passed
                // values.
                FilterPanel(searchQuery, onSearch, modifier, enabledArg, textStyle, optionsArg, actionsArg, numResultsArg,
                        paddingValuesArg, maskArg, onLayoutArg, sourceArg, onClear, rightSlot, (Composer) composerArg,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                // The block is a Kotlin function type, so it has to return Unit.
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
