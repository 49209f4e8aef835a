package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.components.styling.getMedium

/**
 * The design kit's button (the compiler-shaped `ZdButton` in DashboardLayoutUtils, in source form).
 * Colours follow [type] on the app palette: Primary is filled with the accent, Secondary with the
 * secondary container, Outlined and Text sit on a transparent container (Outlined and Text draw the
 * outlined body, with its default border). A disabled Primary keeps its accent at 24% alpha. The minimum height is 32dp for
 * Small and 48dp for Large; the shape is rounded by 24dp; horizontal padding is 24dp with an icon and
 * 16dp without, vertical padding 8dp. Every button carries the test tag "zd_button".
 */
@Composable
fun ZDButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    type: ButtonKind = ButtonKind.Primary,
    size: ZDButtonSize = SizeCategory.Large,
    enabled: Boolean = true,
) {
    val palette = LocalZDColors.current
    val isPrimary = type is ButtonKind.Primary
    val container = when (type) {
        ButtonKind.Primary -> palette.accent
        ButtonKind.Secondary -> palette.secondaryContainer
        ButtonKind.Outlined, ButtonKind.Text -> androidx.compose.ui.graphics.Color.Transparent
    }
    val content = when (type) {
        ButtonKind.Primary -> palette.onPrimary
        ButtonKind.Secondary, ButtonKind.Outlined -> palette.onSecondaryContainer
        ButtonKind.Text -> palette.accent
    }
    val disabledContainer = if (isPrimary) container.copy(alpha = 0.24f) else container
    val disabledContent = if (isPrimary) palette.onPrimary else palette.muted
    val colors = ButtonDefaults.buttonColors(
        containerColor = container,
        contentColor = content,
        disabledContainerColor = disabledContainer,
        disabledContentColor = disabledContent,
    )
    val minHeight = when (size) {
        SizeCategory.Small -> 32.dp
        SizeCategory.Large -> 48.dp
    }
    val textStyle = when (size) {
        SizeCategory.Small -> TextStyle.getMedium(14.sp)
        SizeCategory.Large -> TextStyle.getMedium(16.sp)
    }
    val horizontal = if (iconRes == null) 16.dp else 24.dp
    val padding = PaddingValues(horizontal = horizontal, vertical = 8.dp)
    val shape = RoundedCornerShape(24.dp)
    val buttonModifier = modifier.heightIn(min = minHeight).testTag("zd_button")
    val label: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (iconRes != null) {
                Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
            }
            Text(text = text, style = textStyle)
        }
    }
    if (type is ButtonKind.Outlined || type is ButtonKind.Text) {
        OutlinedButton(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = container,
                contentColor = content,
                disabledContainerColor = disabledContainer,
                disabledContentColor = disabledContent,
            ),
            contentPadding = padding,
        ) { label() }
    } else {
        Button(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            contentPadding = padding,
        ) { label() }
    }
}
