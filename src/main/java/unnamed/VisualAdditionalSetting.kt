/*
 * Serializable per-instance visual settings keyed by instId, with optional colour, type and config
 * that default to null; instances compare, hash and print by all five properties.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public class VisualAdditionalSetting(
    public val instId: String,
    public val visualColor: String? = null,
    public val visualType: String? = null,
    public val visualConfig: VisualConfig? = null,
) {
    /**
     * Not a constructor parameter, so instances built in code always hold null here; it still
     * takes part in equals, hashCode and toString.
     */
    public val visualNegColor: String? = null

    /**
     * Matching needs an equal instId plus equal optional fields, where null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is VisualAdditionalSetting) return false
        if (this.instId != other.instId) return false
        if (this.visualColor != other.visualColor) return false
        if (this.visualNegColor != other.visualNegColor) return false
        if (this.visualType != other.visualType) return false
        if (this.visualConfig != other.visualConfig) return false
        return true
    }

    /**
     * Uses the same field order as equals, with each null field contributing 0.
     */
    override fun hashCode(): Int {
        var result = instId.hashCode()
        result = 31 * result + (visualColor?.hashCode() ?: 0)
        result = 31 * result + (visualNegColor?.hashCode() ?: 0)
        result = 31 * result + (visualType?.hashCode() ?: 0)
        result = 31 * result + (visualConfig?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "VisualAdditionalSetting(instId=$instId, visualColor=$visualColor, visualNegColor=$visualNegColor, visualType=$visualType, visualConfig=$visualConfig)"

    public companion object
}
