/*
 * Runs a composable body that first publishes the scope's constraints into the provider's slot and
 * then invokes the wrapped content with a parameter object built from scope, modifier and title.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.runtime.Composer as ComposerState
import androidx.compose.runtime.Composer

class ContentLambda2(
    @JvmField val state: ValueProvider,
    @JvmField val content: ComposableLambda,
    @JvmField val modifier: ImageDiskCacheHolder,
    @JvmField val title: String,
    @JvmField val flags: Int,
) : Function3<ContentScope, Composer, Int, Unit> {

    override fun invoke(
        scope: ContentScope,
        composer: Composer,
        p3: Int
    ) {
        var dirty = p3
        // Only when the caller left the scope bits (0xe) unset: it adds 4 if the composer reports
        // a changed scope, else 2.
        if ((p3 and 0xe) == 0) {
            // Example: p3 = 0x10 with an unchanged scope gives dirty = 0x12 = 18, which passes the
            // skip test below.
            dirty = p3 or (if ((composer as ComposerState).changed(scope)) 4 else 2)
        }
        // Skip when nothing changed and the composer is skipping.
        if ((dirty and 0x5b) == 18 && (composer as ComposerState).isSkipping()) {
            (composer as ComposerState).skipToGroupEnd()
        } else {
            val provider = state as ScopeValueProvider
            val constraints = (scope as ContentScopeImpl).constraints
            val slot = provider.slot
            slot.set(null, ConstraintsValue(constraints))
            val params = ContentParams(scope, modifier, title)
            // The changed mask comes from the constructor's flags, not from p3. Example: flags =
            // 0x7f passes 0x70.
            content.invoke(params, composer, flags and 0x70)
        }
    }
}
