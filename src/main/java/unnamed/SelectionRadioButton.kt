package unnamed

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.dashboards.ui.theme.getRadioButtonColor

/**
 * The radio mark of a selection row, in the app's radio colours. With [clickable] false it only shows
 * the state (the row around it takes the tap); otherwise a tap calls [onClick].
 */
@Composable
fun SelectionRadioButton(
    selected: Boolean,
    clickable: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    RadioButton(
        selected = selected,
        onClick = if (clickable) onClick else null,
        modifier = modifier,
        colors = getRadioButtonColor(),
    )
}
