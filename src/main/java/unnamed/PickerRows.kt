package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A picker row in the compiled form the lowered callers use: the kit's [ZDMenuRow] over a [ZDMenuItem] of the same
 * fields (modifier, label, description, caption, leading icon, trailing content, separator, error, enabled, selected,
 * positioned callback, onClick; then the composer, two changed-flag words and the defaults mask: bit n set =
 * parameter n left at ZDMenuItem's default). The row's selection shows through its trailing [SelectionIndicator]
 * ([SelectedRow] / [UnselectedRow]); ZDMenuItem has no separate selected flag, so [selected] draws nothing more.
 */
object PickerRows {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun row(
        modifier: Modifier?, label: String, description: String?, caption: String?,
        leadingIcon: (@Composable () -> Unit)?, trailing: SettingsTrailingContent, showSeparator: Boolean,
        isError: Boolean, enabled: Boolean, selected: Boolean, onRowPositioned: ((androidx.compose.ui.geometry.Rect) -> Unit)?,
        onClick: () -> Unit, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        (@Composable {
            ZDMenuRow(
                modifier = if ((defaults and 1) != 0 || modifier == null) Modifier else modifier,
                item = ZDMenuItem(
                    label = label,
                    description = if ((defaults and 4) != 0) null else description,
                    caption = if ((defaults and 8) != 0) null else caption,
                    leadingIcon = if ((defaults and 16) != 0) null else leadingIcon,
                    trailing = trailing,
                    showSeparator = if ((defaults and 64) != 0) false else showSeparator,
                    isError = if ((defaults and 128) != 0) false else isError,
                    enabled = if ((defaults and 256) != 0) true else enabled,
                    onClick = onClick,
                    onRowPositioned = if ((defaults and 1024) != 0) null else onRowPositioned,
                ),
            )
        } as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
