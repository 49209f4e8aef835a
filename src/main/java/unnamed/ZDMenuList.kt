package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A design-kit menu's list: each item's [ZDMenuRow], one under the other (a null [modifier] or [colors] takes the
 * defaults). Plain action rows use [NoTrailingContent].
 */
@Composable
fun ZDMenuList(modifier: Modifier?, items: List<ZDMenuItem>, colors: ZDMenuItemColors?) {
    Column(modifier = modifier ?: Modifier) {
        items.forEach { item -> ZDMenuRow(item = item, colors = colors ?: ZDMenuItemDefaults.colors()) }
    }
}
