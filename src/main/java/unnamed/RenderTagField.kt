/*
 * Draws the tag input inside a rounded, filled box that fills the width and is at least 40dp tall,
 * and passes every argument straight to renderTagInput. The box gives the input two things: text
 * selection colors from tagUiConfig through LocalTextSelectionColors, and a traversal-group
 * semantics flag so accessibility services move through the field's contents as one unit.
 */
package unnamed

// Moved unchanged out of ZadUiComponents.kt: its only caller is renderTagFieldRow (RenderTagFieldRow.kt, uncalled).

import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.remember
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.LocalTextSelectionColors

@Composable
internal fun renderTagField(
    inputState: RecentSearches,
    placeholder: String,
    isEnabled: Boolean,
    currentTagCount: Int,
    maxTags: Int,
    tagUiConfig: TagColors,
) {
    val fieldShape = RoundedCornerShape(8.dp)
    // Keyed on both colors, so a new TextSelectionColors is made only when one of them changes;
    // cursorColor also serves as the selection handle color.
    val selectionColors = remember(tagUiConfig.cursorColor, tagUiConfig.selectionBackgroundColor) {
        TextSelectionColors(tagUiConfig.cursorColor, tagUiConfig.selectionBackgroundColor)
    }
    // Remembered so the semantics modifier receives the same lambda on every recomposition.
    val groupSemantics: SemanticsPropertyReceiver.() -> Unit = remember { { isTraversalGroup = true } }
    // Order matters: clip comes before background, so the rectangle background is cut to the 8dp
    // rounded shape, and padding comes after, so the 8dp inset lies inside the colored area.
    Box(
        modifier = Modifier
            .testTag("zd_tag_field")
            .fillMaxWidth()
            .heightIn(min = 40.dp)
            .clip(fieldShape)
            .background(tagUiConfig.fieldBackgroundColor, RectangleShape)
            .then(Modifier)
            .padding(8.dp)
            .semantics(false, groupSemantics),
        contentAlignment = Alignment.TopStart,
    ) {
        CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
            renderTagInput(inputState, placeholder, isEnabled, currentTagCount, maxTags, tagUiConfig)
        }
    }
}
