/*
 * Keeps three numbers and an optional State in snapshot-backed holders, and gives the object value
 * equality with a matching hash over their current values.
 */
package unnamed
import androidx.compose.runtime.State

class LayoutSpec(first: Int, offset: Float, second: Int, value: State?) {
    @JvmField
    val firstState: ParcelableIntState = ParcelableIntState(first)

    @JvmField
    val offsetState: ParcelableFloatState = ParcelableFloatState(offset)

    @JvmField
    val secondState: ParcelableIntState = ParcelableIntState(second)

    @JvmField
    val valueState: ObservableState = StateFactory2.createState(value)

    val modifier: State?
        get() = valueState.value as State?

    // bit 8 of the mask replaces the value with null
    constructor(value: State?, mask: Int) : this(-1, Float.NaN, -1, if ((mask and 8) != 0) null else value)

    override fun equals(other: Any?): Boolean {
        // compare without recording snapshot reads
        return androidx.compose.runtime.snapshots.Snapshot.withoutReadObservation {
            if (this === other) {
                return true
            }
            if (other !is LayoutSpec) {
                return false
            }
            if (firstState.intValue() != other.firstState.intValue()) {
                return false
            }
            // compareTo rather than == makes two NaN offsets equal, which matters because the
            // secondary constructor stores NaN. It also tells 0.0 apart from -0.0.
            if (offsetState.floatValue.compareTo(other.offsetState.floatValue) != 0) {
                return false
            }
            if (secondState.intValue() != other.secondState.intValue()) {
                return false
            }
            return modifier == other.modifier
        }
    }

    override fun hashCode(): Int {
        // Combines the same four values as equals, using the factor 31, so equal specs hash alike.
        return androidx.compose.runtime.snapshots.Snapshot.withoutReadObservation {
            ((firstState.intValue() * 31 + offsetState.floatValue.hashCode()) * 31 +
                secondState.intValue()) * 31 + (modifier?.hashCode() ?: 0)
        }
    }
}
