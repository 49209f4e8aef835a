package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * A popover shown as a modal sheet: [header] above [content] in a column on the style's background,
 * [overlay] drawn over both. [expanded] opens the sheet fully expanded (no half-open stop).
 * Dismissal (swipe down, scrim tap, back) goes to [onDismissRequest].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PopoverSheet(
    style: PopoverStyle,
    header: @Composable () -> Unit,
    expanded: Boolean,
    overlay: @Composable BoxScope.() -> Unit = {},
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = expanded)
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = style.backgroundColor,
    ) {
        Box {
            Column(Modifier.background(style.backgroundColor).testTag("zd_popover_content")) {
                header()
                content()
            }
            overlay()
        }
    }
}
