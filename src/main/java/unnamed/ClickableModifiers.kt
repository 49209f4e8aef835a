package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import com.zoho.dashboards.zdfeature.reports.utils.zdClickable
import com.zoho.dashboards.zdfeature.reports.utils.zdClickableWithOffset
import com.zoho.dashboards.zdfeature.reports.utils.zdCombineClickableWithOffset

/** Click modifiers under the name the pivot table's scroll buttons use. */
object ClickableModifiers {

    /** [modifier] made clickable with no press indication (the kit's zdClickable, ModifierExtensions). */
    fun clickableToggle(modifier: Modifier, enabled: Boolean = true, onClick: () -> Unit = {}): Modifier =
        modifier.zdClickable(enabled = enabled, onClick = onClick)

    /**
     * The kit's zdClickableWithOffset (ModifierExtensions) in its compiled call form: [onClick] gets the clicked place's
     * offset and size. In [defaults] the interaction source / indication bits (1, 2; [unused] stands for that slot) are
     * always set, and bit 4 set leaves [enabled] at its default, true.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun clickable(modifier: Modifier, unused: Any?, enabled: Boolean, onClick: Function2<*, *, *>, composer: Composer, defaults: Int): Modifier =
        (@Composable {
            modifier.zdClickableWithOffset(enabled = if (defaults and 4 != 0) true else enabled, onClick = onClick as (DpOffset, DpOffset) -> Unit)
        } as Function2<Composer, Int, Modifier>).invoke(composer, 0)

    /**
     * The kit's zdCombineClickableWithOffset (ModifierExtensions) in its compiled call form: [onClick] and [onLongClick] get
     * the pressed place's offset and size; bit 4 of [defaults] set leaves [enabled] at its default, true.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun combinedClickable(modifier: Modifier, enabled: Boolean, onClick: Function2<*, *, *>, onLongClick: Function2<*, *, *>, composer: Composer, defaults: Int): Modifier =
        (@Composable {
            modifier.zdCombineClickableWithOffset(
                enabled = if (defaults and 4 != 0) true else enabled,
                onClick = onClick as (DpOffset, DpOffset) -> Unit,
                onLongClick = onLongClick as (DpOffset, DpOffset) -> Unit
            )
        } as Function2<Composer, Int, Modifier>).invoke(composer, 0)

    /** The kit's zdClickable (ModifierExtensions) in its compiled call form: bit 4 of [defaults] set leaves [enabled] true. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun clickable(modifier: Modifier, enabled: Boolean, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.zdClickable(enabled = if (defaults and 4 != 0) true else enabled, onClick = onClick as () -> Unit)

    /**
     * Foundation's clickable in its compiled call form (role left out): in [defaults] bit 4 leaves [enabled] true and bit 8
     * leaves [onClickLabel] null.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun clickable(modifier: Modifier, interactionSource: androidx.compose.foundation.interaction.InteractionSource?, indication: androidx.compose.foundation.Indication?, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(interactionSource as androidx.compose.foundation.interaction.MutableInteractionSource?, indication, if (defaults and 4 != 0) true else enabled, if (defaults and 8 != 0) null else onClickLabel, null, onClick as () -> Unit)
}
