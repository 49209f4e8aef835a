package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.ui.theme.getSwitchColor
import com.zoho.dashboards.ui.theme.getTextColor

/**
 * A settings row (the share URL's password and expiry options): [title] at the start and a switch showing [isChecked]
 * at the end, in the app's switch colours; a toggle calls [onCheckedChange].
 */
@Composable
fun ZDSettingSwitch(title: String, isChecked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ZDText(modifier = Modifier.weight(1f), text = title, style = ZDTextStyle.Body, color = getTextColor())
        Switch(checked = isChecked, onCheckedChange = onCheckedChange, colors = getSwitchColor())
    }
}
