package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** How a state view is laid out; [Default] is the centred illustration, title and action. */
enum class ZDStateViewStyle {
    Default,
}

/** A state view's action: its [text], its [icon] (a drawable) and what a tap does. */
data class ZDStateAction(
    val text: String,
    @DrawableRes val icon: Int,
    val onClick: () -> Unit,
)

/**
 * A screen state (error, empty): the [illustration], the [title] below it in [titleColor], and the [action] button
 * under them, all centred.
 */
@Composable
fun ZDStateView(
    title: String,
    modifier: Modifier = Modifier,
    style: ZDStateViewStyle = ZDStateViewStyle.Default,
    illustration: (@Composable () -> Unit)? = null,
    titleColor: Color = LocalZDColors.current.textPrimary,
    action: ZDStateAction? = null,
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        illustration?.invoke()
        Text(text = title, style = MaterialTheme.typography.titleMedium, color = titleColor, textAlign = TextAlign.Center)
        if (action != null) {
            TextButton(onClick = action.onClick) {
                Icon(painter = painterResource(action.icon), contentDescription = null, modifier = Modifier.padding(end = 8.dp))
                Text(text = action.text)
            }
        }
    }
}
