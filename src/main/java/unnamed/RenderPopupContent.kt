/*
 * Draws one pivot cell inside a Material3 Surface. Colours come from the optional CellInfo, and
 * alignment and line count come from the cell itself; everything is then passed to
 * renderPivotCellBody.
 */
package unnamed

// Moved unchanged out of ZadUiComponents.kt: its only caller, ComposeContentLambda2, is constructed nowhere.

import com.zoho.dashboards.zdfeature.reports.utils.composeColor
import unnamed.TextAlignment4 as CellAlignment
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.MaterialTheme

@Composable
fun renderPopupContent(
    modifier: Modifier,
    content: PivotItem,
    textAlign: Int,
    isSelected: CellInfo?,
    textContent: List<ItemData>,
    isEnabled: CellAlignment?,
    onClick: (Any?, Any?) -> Unit,
    onDismissRequest: () -> Unit,
    cellEdges: CellEdges,
    nestedCellStyle: CellStyle,
    charactersVisible: Boolean
) {
    // Only PivotItemCell content supplies its own alignment and format. Any other PivotItem falls
    // back to textAlign and a line count of 1.
    val cell = content as? PivotItemCell
    val contentAlignment = cell?.alignment ?: textAlign
    val lineCount = (content as? PivotItemCell)?.format?.lineCount() ?: 1
    // textColorCode holds the surface background: the CellInfo background colour, or else the
    // theme's surface colour. emptyMessagePaddingDp holds the content colour, which
    // contentColorFor derives from that background when no text colour is set.
    val textColorCode = isSelected?.backgroundColor?.composeColor
        ?: MaterialTheme.colorScheme.surface
    val emptyMessagePaddingDp = isSelected?.textColor?.composeColor
        ?: contentColorFor(textColorCode)

    Surface(
        modifier = modifier,
        color = textColorCode,
        contentColor = emptyMessagePaddingDp,
    ) {
        renderPivotCellBody(
            lineCount,
            cellEdges,
            nestedCellStyle,
            content,
            textContent,
            contentAlignment,
            textAlign,
            charactersVisible,
            onClick,
            onDismissRequest,
            isSelected,
            isEnabled,
        )
    }
}
