/*
 * Attaches scroll semantics to a Compose node. It registers a scroll action and an axis range,
 * whose key depends on orientation. It also adds an optional increment action and another
 * accessibility action built from a MetricsSupplier.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier

class ScrollableSemanticsModifier(
    var scrollCallback: () -> Boolean,
    var scrollState: ga4,
    var orientation: Orientation,
    var hasIncrementAction: Boolean,
    var isReversed: Boolean
) : Modifier.Node(), SemanticsModifier2 {
    lateinit var scrollAxisRange: dm6
    var incrementAction: LazyListIndexFunction? = null
    val scrollAction: LazyListIndexFunction = LazyListIndexFunction(this, 0)

    /**
     * The range and the increment action capture isReversed and hasIncrementAction here, so
     * changing either needs another initScrollRange call to take effect.
     */
    init {
        initScrollRange()
    }

    override fun C0(er: SemanticsPropertyReceiver) {
        br6.r(er)
        er.o(ar6.P, scrollAction)
        if (orientation == Orientation.Vertical) {
            er.o(ar6.w, scrollAxisRange)
        } else {
            er.o(ar6.v, scrollAxisRange)
        }

        val action = incrementAction
        if (action != null) {
            er.o(oq6.f, AccessibilityActionData(null, action))
        }
        val la = MetricsSupplier(this, 2)
        er.o(
            oq6.C, AccessibilityActionData(
                null,
                ya5(la, 25)
            )
        )

        er.o(ar6.f, scrollState.f())
    }

    override fun J0(): Boolean {
        return false
    }

    fun initScrollRange() {
        scrollAxisRange = dm6(MetricsSupplier(this, 0), MetricsSupplier(this, 1), isReversed)
        // When this is null, the semantics block registers no increment action.
        incrementAction = when (hasIncrementAction) {
            true -> LazyListIndexFunction(
                this, 1
            )

            else -> null
        }
    }
}
