package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The design-kit button as the screens call it with a `variant`: the same button as [ZDButton]
 * (the compiler-shaped ZdButton in DashboardLayoutUtils takes the composer itself).
 */
@Composable
fun ZdButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ButtonKind = ButtonKind.Primary,
    size: SizeCategory = SizeCategory.Large,
    enabled: Boolean = true,
) {
    ZDButton(text = text, onClick = onClick, modifier = modifier, type = variant, size = size, enabled = enabled)
}
