/*
 * Function object with two uses. In mode 0 it takes a LayoutScope2 pair of keys and returns the
 * size animation spec between their sizes, and in every other mode it returns the size for a
 * single key as PackedSize. A key equal to owner.cache.first takes owner.lastResult, or startValue
 * while lastResult holds the sentinel. Other keys read their cached State, and a missing entry
 * gives size 0.
 */
package unnamed
import androidx.compose.runtime.State

class OffsetCalculator(private val owner: ConstrainedMeasureNode, private val startValue: Long, private val mode: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        if (mode == 0) {
            val states = value as LayoutScope2
            var initialValue = startValue
            if (states.first == owner.cache.first) {
                // -9223372034707292160L is the sentinel for "no last result"
                if (!PackedSize.equalsPacked(owner.lastResult, -9223372034707292160L)) {
                    initialValue = owner.lastResult
                }
            } else {
                val entry = owner.cache.entries[states.first] as State<*>?
                if (entry != null) {
                    initialValue = (entry.value as PackedSize).packedValue
                } else {
                    initialValue = 0L
                }
            }

            var targetValue: Long
            val targetEntry = owner.cache.entries[states.second] as State<*>?
            if (targetEntry != null) {
                targetValue = (targetEntry.value as PackedSize).packedValue
            } else {
                targetValue = 0L
            }

            // The provider in scrollState chooses the spec from the initial and target sizes. When
            // there is no provider or it returns null, a default spec from AnimationSpecFactory is
            // used.
            val spec = owner.scrollState.value as SizeSpecProvider?
            if (spec != null) {
                val animationSpec = spec.sizeAnimationSpec(PackedSize(initialValue), PackedSize(targetValue)) as Transformer3?
                if (animationSpec != null) {
                    return animationSpec
                }
            }
            return AnimationSpecFactory.create(0.0f, 400.0f, null, 5)
        }

        // Same size lookup as mode 0's initial size, applied to value itself.
        var result: Long
        if (value == owner.cache.first) {
            if (PackedSize.equalsPacked(owner.lastResult, -9223372034707292160L)) {
                result = startValue
            } else {
                result = owner.lastResult
            }
        } else {
            val entry = owner.cache.entries[value] as State<*>?
            if (entry != null) {
                result = (entry.value as PackedSize).packedValue
            } else {
                result = 0L
            }
        }

        return PackedSize(result)
    }
}
