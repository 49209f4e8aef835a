/*
 * Compares an OptionalHolder's item with the item of the AxisScale entry in its lazyValue. Modes 0
 * and 1 give false for a null holder and otherwise use mode 2.
 */
package unnamed

class OptionalValueCheck(val receiver: OptionalHolder?, val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        val receiver = receiver

        return when(mode) {
            0 -> {
                receiver?.let { OptionalValueCheck(it, 2).invoke() as Boolean } ?: false
            }
            1 -> {
                receiver?.let { OptionalValueCheck(it, 2).invoke() as Boolean } ?: false
            }
            else ->  {
                receiver as OptionalHolder
                // A null value or entry compares as null, so the check is then true only when item
                // is also null.
                receiver.item == (receiver.lazyValue.value as AxisScale?)?.entry?.item
            }
        }
    }
}
