/*
 * A shared four-argument Compose content lambda that ignores every argument and emits nothing;
 * INSTANCE is the one reused copy.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class NoOpLambda(arity: Int) : Lambda<Unit>(arity), Function4<ContentScope, ContentItem, Composer, Int, Unit> {

    override
    fun invoke(p1: ContentScope, p2: ContentItem, p3: Composer, p4: Int) {
        return
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpLambda(4)
    }
}
