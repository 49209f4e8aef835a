/*
 * A two-argument Compose callback that holds a field's render inputs and replays them through
 * ByteStrings.renderField.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class RenderLambda3(
    private val enabled: Boolean,
    private val state: Modifier2,
    private val options: EnterTransitionData,
    private val modifier: ExitTransitionData,
    private val title: String,
    private val content: Function3<*, *, *, Unit>,
    private val flags: Int,
    private val extraFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    // Re-runs the field rendering with the updated change flags.
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored; the stored flags with bit 0 set go through
        // ChangedFlags.update, so flags 6 becomes 7.
        val updatedFlags = ChangedFlags.update(flags or 1)
        ByteStrings.renderField(enabled, state, options, modifier, title, content, composer, updatedFlags, extraFlags)
    }
}
