/*
 * A serializable button made of display text and an execute string, plus optional icon,
 * capitalisation and share-action settings. Equality and hashing cover all six properties.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import kotlinx.serialization.KSerializer

@Serializable
public  class AskZiaComponentButton(
  val text: String,
  val execute: String,
  val hasIcon: Boolean? = null,
  val svgIconId: String?= null,
  val isCapNotNeeded: Boolean? = null,
  val buttonType: ShareAction? = null
) {
    /**
     * Two buttons are equal only when all six properties match. A nullable property matches when
     * both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AskZiaComponentButton) return false
        if (text != other.text) return false
        if (execute != other.execute) return false
        if (hasIcon != other.hasIcon) return false
        if (svgIconId != other.svgIconId) return false
        if (isCapNotNeeded != other.isCapNotNeeded) return false
        return buttonType == other.buttonType
    }

    /**
     * Folds the six property hashes together with multiplier 31 and uses 0 for each null, so
     * buttons that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = result * 31 + execute.hashCode()
        result = result * 31 + (hasIcon?.hashCode() ?: 0)
        result = result * 31 + (svgIconId?.hashCode() ?: 0)
        result = result * 31 + (isCapNotNeeded?.hashCode() ?: 0)
        result = result * 31 + (buttonType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZDAskZiaComponentButton(text=$text, execute=$execute, hasIcon=$hasIcon, svgIconId=$svgIconId, isCapNotNeeded=$isCapNotNeeded, buttonType=$buttonType)"
    }

    public companion object {
        /**
         * Holds one slot per constructor property, in order. Only the sixth slot, buttonType,
         * holds a ShareAction serializer, which is built lazily; the other five are null.
         */
        @JvmField
        val cachedSerializers: Array<Lazy<KSerializer<*>>?>  = arrayOf(null, null, null, null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<ShareAction>() })
    }
}
