/*
 * Immutable KPI row value whose six fields are all mandatory, serialized through KpiRowSerializer.
 * The constructor checks the presence mask first and only then copies the arguments. It supplies
 * equals, hashCode and toString over every field.
 */
package unnamed

import kotlinx.serialization.Serializable

@SerializableType
@Serializable(with = KpiRowSerializer::class)
class KPIRow(
    mask: Int,
    kpiId: String?,
    kpiIcon: String?,
    iconColor: String?,
    iconOption: String?,
    iconAlign: String?,
    iconPlacement: Boolean
) {
    @JvmField val kpiId: String
    @JvmField val kpiIcon: String
    @JvmField val iconColor: String
    @JvmField val iconOption: String
    @JvmField val iconPlacement: Boolean
    @JvmField val iconAlign: String

    init {
        // all six fields are required
        if (63 != (mask and 0x3f)) {
            // Example: mask 0x1f gives 0x1f and 0x3f = 31, not 63, so the missing-field report
            // runs with the serializer's descriptor. Bits above 0x3f do not affect the check, and
            // the constructor never returns normally on this path because a NullPointerException
            // follows.
            SerializerChecks.throwMissingFields(mask, 63, KpiRowSerializer.INSTANCE.descriptor)
            throw NullPointerException()
        }
        // Reached only with all six bits set, yet each string still goes through !!, so a set bit
        // paired with a null value throws NullPointerException.
        this.kpiId = kpiId!!
        this.kpiIcon = kpiIcon!!
        this.iconColor = iconColor!!
        this.iconOption = iconOption!!
        this.iconPlacement = iconPlacement
        this.iconAlign = iconAlign!!
    }

    companion object {
        fun serializer() = KpiRowSerializer.INSTANCE
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KPIRow) return false

        if (this.kpiId != other.kpiId) return false
        if (this.kpiIcon != other.kpiIcon) return false
        if (this.iconColor != other.iconColor) return false
        if (this.iconOption != other.iconOption) return false
        if (this.iconPlacement != other.iconPlacement) return false
        return this.iconAlign == other.iconAlign
    }

    /**
     * Combines the fields with multiplier 31 in the order equals checks them, keeping the hash
     * consistent with equality.
     */
    override fun hashCode(): Int {
        var result = this.kpiId.hashCode()
        result = result * 31 + this.kpiIcon.hashCode()
        result = result * 31 + this.iconColor.hashCode()
        result = result * 31 + this.iconOption.hashCode()
        result = result * 31 + this.iconPlacement.hashCode()
        return result * 31 + this.iconAlign.hashCode()
    }

    override fun toString(): String {
        return "KPIRow(kpiId=${this.kpiId}, kpiIcon=${this.kpiIcon}, iconColor=${this.iconColor}, iconOption=${this.iconOption}, iconPlacement=${this.iconPlacement}, iconAlign=${this.iconAlign})"
    }
}
