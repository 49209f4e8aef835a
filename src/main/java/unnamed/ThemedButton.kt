/*
 * Draws a material3 TextButton whose label is StyledText and whose minimum height is chosen from
 * ButtonSize.
 */
package unnamed

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A text button: [text] in [style] and [color], at least as tall as its [size] (32, 40 or 48dp). */
@Composable
fun ThemedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    style: TextStyle,
    contentDescription: String?,
    size: ButtonSize,
    color: Color,
    text: String,
) {
    // heightIn sets only a floor, so content taller than the chosen height still grows the button;
    // Medium, for example, gives 40dp.
    val minHeight = when (size) {
        ButtonSize.Small -> 32.dp
        ButtonSize.Medium -> 40.dp
        ButtonSize.Large -> 48.dp
    }
    // The semantics block sets a content description only when one is given; a null leaves the
    // button described by its text.
    TextButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = minHeight).semantics { if (contentDescription != null) this.contentDescription = contentDescription },
    ) {
        StyledText(text = text, style = style, color = color)
    }
}
