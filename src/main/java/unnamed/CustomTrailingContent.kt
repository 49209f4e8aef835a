package unnamed

import androidx.compose.runtime.Composable

/**
 * The trailing content of a settings or menu row that the caller draws itself: the row shows
 * [content] at its end.
 */
class CustomTrailingContent(val content: @Composable () -> Unit) : SettingsTrailingContent()

/** [CustomTrailingContent] under the name the pivot cell menu uses. */
typealias ComposableTrailingContent = CustomTrailingContent
