/*
 * Compose content lambda bound to a TipsViewFragment and a shared Ref holder: index 0 runs
 * onViewCreatedContent, any other index runs onViewCreatedInnerContent, each given the composer
 * and changed value.
 */
package unnamed

import com.zoho.dashboards.settingView.tipsView.TipsViewFragment
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.Composer

class TipsViewLambda(
    @JvmField val receiver: TipsViewFragment,
    @JvmField val content: Ref.ObjectRef<*>,
    @JvmField val index: Int,
) : (Composer, Int) -> Any? {

    override fun invoke(composer: Composer, changed: Int): Any? = when (index) {
        0 -> TipsViewFragment.onViewCreatedContent(receiver, content, composer, changed)
        else -> TipsViewFragment.onViewCreatedInnerContent(receiver, content, composer, changed)
    }
}
