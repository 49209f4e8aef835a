/*
 * Builds a pivot's visuals settings section in Compose: a data-bar toggle, a divider, a bar height
 * setting and then one FieldItem per data-bar field. Each FieldItem keeps two local flags that
 * open its options popup and its sort popup, and each popup's dismiss callback clears its own
 * flag. A field's chip row, which is the only place that opens the sort popup, shows only while
 * the field is applied. Every choice made in these views goes to the shared PivotVisualViewModel
 * through action objects, which are remembered against the viewModel and the field or style.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor as RgbaColor
import android.graphics.BitmapFactory
import coil.compose.AsyncImage
import android.util.Base64
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.zoho.zadashboards.R
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import android.graphics.Color as AndroidColor
import androidx.compose.ui.window.Popup
// The theme state these views read is FR's report theme colours (ZDThemeColors: accent, isDark, dividerColor).
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors

// Moved unchanged out of PivotComponentsKt.kt: nothing in the tree calls PivotVisualsSection;
// FieldItem, FieldOptionsSheet and FieldSortSheet are called only from this chain. Their missing names have no source.

@Composable
internal fun FieldItem(
    viewModel: PivotVisualViewModel,
    field: DataBarConfig
){
    val context = LocalContext.current
    // Both flags live in remember, so they last across recompositions but start false again when
    // the item leaves and re-enters composition.
    val isExpanded = remember { mutableStateOf(false) }
    var showSortSheet by remember { mutableStateOf(false) }
    val lwModifier = Modifier.padding(horizontal = 16.dp)

    Column(lwModifier) {
        FieldHeader(
            title = field.name,
            showCaret = true,
            enabled = !field.isApplied(),
            onToggle = { isExpanded.value = !isExpanded.value },
        )

        // The options popup is composed only while the flag is true, so dismissing it removes the
        // Popup entirely rather than hiding it.
        if (isExpanded.value) {
            FieldOptionsSheet(
                viewModel = viewModel,
                field = field,
                onDismiss = { isExpanded.value = false },
            )
        }

        // This flag can only turn true through ChipRow's onShowSortSheet, so the sort popup is
        // reachable only while field.isApplied() holds.
        if (showSortSheet) {
            FieldSortSheet(
                viewModel = viewModel,
                field = field,
                onDismiss = { showSortSheet = false },
            )
        }

        val lwModifier2 = Modifier.padding(vertical = 8.dp)

        // One DataTypeItem is built for every VisualDataType entry on each recomposition. selected
        // is a new wrapper around field.dataType, so matching it to an entry depends on
        // DataTypeItem's equality rather than identity.
        val dataTypes = VisualDataType.entries.map { DataTypeItem(it) }
        val selected = DataTypeItem(field.dataType)
        // The SelectionAction is kept between recompositions and rebuilt only when viewModel or
        // field changes, so the selector's callback does not change on every pass.
        DataTypeSelector(
            dataTypes = dataTypes,
            selectedDataType = selected,
            onSelected = remember(viewModel,field) { SelectionAction(viewModel, field) },
            modifier = lwModifier2
        )

        HorizontalDivider()

        // With no enter or exit transition, the chip row appears and disappears instantly when
        // field.isApplied() changes, and AnimatedVisibility only gates its composition.
        AnimatedVisibility(
            visible = field.isApplied(),
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            ChipRow(
                context = context,
                field = field,
                viewModel = viewModel,
                onShowSortSheet = { showSortSheet = true },
            )
        }
    }
}

@Composable
private fun FieldOptionsSheet(
    viewModel: PivotVisualViewModel,
    field: DataBarConfig,
    onDismiss: () -> Unit,
){
    val tone = LocalThemeColors.current
    val context = LocalContext.current

    // The popup is anchored to the top end of its parent. A dismiss request, such as a tap
    // outside, goes straight to onDismiss, which resets the caller's flag.
    Popup(
        alignment = Alignment.TopEnd,
        onDismissRequest = onDismiss,
    ) {
        FieldOptionsContent(
            viewModel = viewModel,
            field = field,
            tone = tone,
            context = context,
            onDismiss = onDismiss,
        )
    }
}

@Composable
fun FieldSortSheet(
    viewModel: PivotVisualViewModel,
    field: DataBarConfig,
    onDismiss: () -> Unit,
){
    val tone = LocalThemeColors.current

    // This is the same popup placement as the options sheet, but it holds the sort rows for this
    // field.
    Popup(
        alignment = Alignment.TopEnd,
        onDismissRequest = onDismiss,
    ) {
        SortRows(
            tone = tone,
            viewModel = viewModel,
            field = field,
            onDismiss = onDismiss,
        )
    }
}

@Composable
fun PivotVisualsSection(
    viewModel: PivotVisualViewModel,
    style: DataBarStyle,
    fields: List<DataBarConfig>,
    onHeightChange: (Any?) -> Unit,
){
    val context = LocalContext.current
    val lwModifier = Modifier.fillMaxWidth()

    // The toggle's StyleToggleAction is remembered against viewModel and style, so a new style
    // object gives a new action.
    SettingToggleRow(
        modifier = lwModifier,
        textContent = context.getString(R.string.zd_pivot_visuals_databar_with_data),
        isEnabled = style.isEnabled,
        action = remember(viewModel, style) { StyleToggleAction(viewModel, style) }
    )

    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = LocalThemeColors.current.dividerColor,
    )

    // The default height is read again on every recomposition. The setting is passed show = false,
    // and its changes go out only through onHeightChange.
    val defaultHeight = viewModel.heightConfig.defaultHeight()
    DataBarHeightSetting(
        text = viewModel.dataBarHeight.value,
        show = false,
        onHeightChange = onHeightChange,
        defaultHeight = defaultHeight
    )

    // The items have no key, so each item's remembered flags are tied to its position. If fields
    // are reordered or removed, an open popup stays at that index and moves to whichever field now
    // sits there.
    fields.forEach { field ->
        FieldItem(viewModel = viewModel, field = field)
    }

}

