package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag

/**
 * The popover ([PopoverSheet], opened fully expanded) with a [topBar]: under the bar, [content] stands in a column
 * on the style's background, tagged zd_popover_content, scrolling vertically when [scrollable] is set.
 * [header] sits above the bar; dismissal goes to [onDismissRequest].
 */
@Composable
fun ZDPopoverLayout(
    modifier: Modifier = Modifier,
    style: PopoverStyle,
    topBar: @Composable () -> Unit,
    scrollable: Boolean,
    header: @Composable () -> Unit = {},
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    PopoverSheet(
        style = style,
        header = header,
        expanded = true,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
    ) {
        Scaffold(topBar = topBar, containerColor = style.backgroundColor) { padding ->
            val scrollModifier = if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier
            Column(
                modifier = Modifier
                    .padding(padding)
                    .background(style.backgroundColor, RectangleShape)
                    .testTag("zd_popover_content")
                    .then(scrollModifier),
                content = content,
            )
        }
    }
}
