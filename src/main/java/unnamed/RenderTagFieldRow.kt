/*
 * Stacks an optional label above the tag field in a full-width column, and fills in theme-based
 * defaults for anything the caller leaves out.
 */
package unnamed

// Moved unchanged out of ZadUiComponents.kt: its only caller, ComposeContentLambda9, is named by nothing.

import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun renderTagFieldRow(
    modifier: Modifier = Modifier,
    inputState: RecentSearches,
    label: String?,
    placeholder: String = "",
    isEnabled: Boolean = true,
    currentTagCount: Int = Int.MAX_VALUE,
    maxTags: Int = Int.MAX_VALUE,
    tagUiConfig: TagColors = LocalThemeColors.current.let {
        // The default colors come from LocalThemeColors at the call site, and several TagColors
        // slots share one theme color: secondaryContentColor fills three and contentColor fills
        // three.
        TagColors(
            it.fieldBackgroundColor,
            it.contentColor,
            it.placeholderColor,
            it.secondaryContentColor,
            it.secondaryContentColor,
            it.disabledColor,
            it.chipBackgroundColor,
            it.chipBorderColor,
            it.contentColor,
            it.chipDotColor,
            it.secondaryContentColor,
            it.contentColor,
            it.selectionBackgroundColor,
        )
    },
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null, empty or whitespace-only label gives no label row; the field is drawn either
        // way.
        val visibleLabel = if (label != null && !label.isBlank()) label else null
        if (visibleLabel != null) {
            CopyTagsLabel(visibleLabel, tagUiConfig)
        }
        // With the default maxTags of Int.MAX_VALUE, renderTagInput's tag-count check cannot
        // disable the field in practice, so only isEnabled does.
        renderTagField(inputState, placeholder, isEnabled, currentTagCount, maxTags, tagUiConfig)
    }
}
