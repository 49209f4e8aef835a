package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.zadashboards.R

/**
 * The kind of an alert banner: Default reports a success, Error a failure. Each kind picks the
 * status icon and the banner's colours.
 */
enum class ZDBannerStyle {
    Default,
    Error,
}

/**
 * The alert indication banner of the home, workspace, trash and settings screens: a status icon in
 * a 32dp box, the message, and a close button that calls onDismiss. A null message hides it.
 */
@Composable
fun ZDAlertBanner(
    modifier: Modifier = Modifier,
    message: String?,
    style: ZDBannerStyle,
    onDismiss: () -> Unit,
) {
    val palette = ColorPalettes.LOCAL_COLORS.current
    val isSuccess = style == ZDBannerStyle.Default
    val background: Color = if (isSuccess) palette.inverseOverlay else palette.error
    val contentColor: Color = if (isSuccess) palette.inverseContent else palette.onError
    AnimatedVisibility(visible = message != null, modifier = modifier) {
        Row(
            modifier = Modifier.background(background).padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(32.dp), contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(if (isSuccess) R.drawable.zd_alert_success else R.drawable.zd_alert_error),
                    contentDescription = null,
                    modifier = Modifier.testTag(
                        if (isSuccess) "zd_alert_indication_status_icon_success" else "zd_alert_indication_status_icon_error"
                    ),
                    tint = contentColor,
                )
            }
            Text(text = message.orEmpty(), color = contentColor, modifier = Modifier.weight(1f))
            IconButton(onClick = onDismiss) {
                Icon(
                    painter = painterResource(R.drawable.zd_close_light_size_2),
                    contentDescription = null,
                    tint = contentColor,
                )
            }
        }
    }
}
