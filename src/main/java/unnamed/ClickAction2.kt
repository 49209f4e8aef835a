/*
 * Each call passes valueRef's current long, wrapped in PackedValue, to owner.onChange.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ClickAction2(
    private val owner: AnimationSpec3,
    private val valueRef: Ref.LongRef,
    private val mode: Int
) : () -> Unit {
    override operator fun invoke() {
        owner.onChange(PackedValue(valueRef.element))
    }
}
