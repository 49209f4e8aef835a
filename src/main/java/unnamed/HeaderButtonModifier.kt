package unnamed

import androidx.compose.ui.Modifier

/**
 * The filter sheet header's apply button's modifier after its size. The sibling sheet headers' action buttons (drill-down
 * sheet, Ask Zia save dialog) carry nothing beyond their size (the test tag goes to the button), so it adds nothing.
 */
val HeaderButtonModifier: Modifier = Modifier
