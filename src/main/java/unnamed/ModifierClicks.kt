@file:JvmName("ModifierClicks")
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Compose foundation's Modifier.clickable in a form Java can call (its own JVM names are mangled because Role is a
 * value class), for ModifierUtils: with the caller's interaction source and indication. [role] is a boxed Role or null.
 */
fun clickableModifier(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Any?,
    onClick: Function0<*>,
): Modifier = modifier.clickable(
    interactionSource = interactionSource,
    indication = indication,
    enabled = enabled,
    onClickLabel = onClickLabel,
    role = role as Role?,
    onClick = onClick as () -> Unit,
)

/** The same without a source of the caller's: the indication is the composition's LocalIndication. */
fun clickableWithLocalIndication(
    modifier: Modifier,
    enabled: Boolean,
    onClickLabel: String?,
    role: Any?,
    onClick: Function0<*>,
): Modifier = modifier.clickable(
    enabled = enabled,
    onClickLabel = onClickLabel,
    role = role as Role?,
    onClick = onClick as () -> Unit,
)
