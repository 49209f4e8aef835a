package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** What a more-option row shows at its end. */
enum class MoreOptionItemType {
    /** A radio button showing whether the option is the chosen one. */
    EndWithRadioButton,
}

/**
 * One row of a more-options menu: its [title], optional leading and trailing icons, what it shows at its end
 * ([type]), whether it is the chosen one ([isChecked]), a divider below it, and the value it stands for
 * ([specification]).
 */
data class MoreOptionItem(
    val title: String,
    @DrawableRes val leadingIcon: Int? = null,
    @DrawableRes val tailIcon: Int? = null,
    val type: MoreOptionItemType,
    val isChecked: MutableState<Boolean>,
    val showDivider: Boolean = true,
    val specification: Any? = null,
)

/** Draws [option] as a menu row; tapping it (or its radio button) hands the option to [onSelect]. */
@Composable
fun MoreOptionItemView(modifier: Modifier, option: MoreOptionItem, onSelect: (MoreOptionItem) -> Unit) {
    Column(modifier) {
        Row(
            modifier = Modifier.fillMaxWidth().weight(1f).clickable { onSelect(option) }.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            option.leadingIcon?.let {
                Icon(painterResource(it), contentDescription = null, modifier = Modifier.padding(end = 12.dp).size(20.dp))
            }
            Box(Modifier.weight(1f)) {
                Text(option.title)
            }
            option.tailIcon?.let {
                Icon(painterResource(it), contentDescription = null, modifier = Modifier.size(20.dp))
            }
            when (option.type) {
                MoreOptionItemType.EndWithRadioButton ->
                    RadioButton(selected = option.isChecked.value, onClick = { onSelect(option) })
            }
        }
        if (option.showDivider) {
            HorizontalDivider()
        }
    }
}
