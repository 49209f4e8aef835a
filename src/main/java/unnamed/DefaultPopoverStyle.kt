package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The popover look of the notification inbox and the home item-info popover: the current
 * palette's background behind the content, as the app's other sheets use it.
 */
val DefaultPopoverStyle: PopoverStyle
    @Composable
    @ReadOnlyComposable
    get() = PopoverStyle(LocalZDColors.current.background)
