/*
 * Shows a Material 3 modal bottom sheet in the given background colour, holding
 * ColoredSheetContent with the title colour, action icons and all three callbacks; the default
 * title colour is dark grey unless ThemeLocals.colorScheme.current is true.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun ColoredSheet(
    backgroundColor: Color,
    titleColor: Color = if (!ThemeLocals.colorScheme.current) Color(0xFF2C2C2E) else Color.White,
    actionIcons: List<IconComposable>,
    onShare: (shareText: String, shareIcon: Rect?) -> Unit,
    onCloseClick: (editShareAction: EditShareManagedAction) -> Unit,
    onFinishShare: () -> Unit,
) {
    // Dismissing the sheet calls onFinishShare, the same callback the content receives.
    androidx.compose.material3.ModalBottomSheet(
        onDismissRequest = onFinishShare,
        containerColor = backgroundColor,
    ) {
        ColoredSheetContent(titleColor, actionIcons, onShare, onCloseClick, onFinishShare)
    }
}
