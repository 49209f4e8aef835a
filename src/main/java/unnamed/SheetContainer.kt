package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** How a sheet opens: [fullyExpanded] skips the half-open state. */
data class SheetStyle(val fullyExpanded: Boolean)

/** A sheet that opens at its content's height. */
val DefaultSheetStyle = SheetStyle(fullyExpanded = false)

/**
 * A modal bottom sheet with [header] above [content], in the palette's background; dismissing it (a drag down, a tap
 * outside, back) calls [onDismissRequest].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetContainer(
    modifier: Modifier = Modifier,
    style: SheetStyle,
    header: @Composable () -> Unit,
    showDragHandle: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = style.fullyExpanded),
        containerColor = ColorPalettes.LOCAL_COLORS.current.background,
        dragHandle = if (showDragHandle) ({ BottomSheetDefaults.DragHandle() }) else null,
    ) {
        header()
        Column(Modifier.fillMaxWidth(), content = content)
    }
}
