package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A settings row's colours: [containerColor] behind it, the menu row's default colours for its content. */
@Composable
fun settingsRowColors(containerColor: Color): SettingsRowColors =
    SettingsRowColors(containerColor, ZDMenuItemDefaults.colors())
