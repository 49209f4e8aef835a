@file:JvmName("CombinedClickables")
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Compose foundation's Modifier.combinedClickable in a form Java can call (its own JVM names are
 * mangled because Role is a value class): click and long click on the modifier, with the given
 * interaction source and indication. [role] is a boxed Role or null. No double click is set and
 * haptic feedback stays on, as the library's defaults are.
 */
fun combinedClickable(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Any?,
    onLongClick: Function0<*>?,
    onClick: Function0<*>,
): Modifier = modifier.combinedClickable(
    interactionSource = interactionSource,
    indication = indication,
    enabled = enabled,
    onClickLabel = onClickLabel,
    role = role as Role?,
    onLongClick = onLongClick as (() -> Unit)?,
    onClick = onClick as () -> Unit,
)

/**
 * The same with no interaction source of the caller's: the indication is the composition's
 * LocalIndication (the library's overload without those two arguments), enabled, no label or role.
 */
fun combinedClickable(
    modifier: Modifier,
    onLongClick: Function0<*>?,
    onClick: Function0<*>,
): Modifier = modifier.combinedClickable(
    onLongClick = onLongClick as (() -> Unit)?,
    onClick = onClick as () -> Unit,
)
