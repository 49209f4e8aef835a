/*
 * Describes a z-index modifier for Compose. create builds a new ZIndexModifier and update writes
 * the stored value into an existing one. Equality and hashing depend only on zIndex.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ZIndexElement(private val zIndex: Float) : ModifierNodeElement<ZIndexModifier>() {
    override fun create() = ZIndexModifier().also { it.zIndex = zIndex }
    
    override fun update(node: ZIndexModifier) {
        node.zIndex = zIndex
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Float.hashCode, so equal elements always hash alike.
        return other is ZIndexElement && 
            zIndex.compareTo(other.zIndex) == 0
    }
    
    override fun hashCode(): Int {
        return zIndex.hashCode()
    }
    
    override fun toString(): String {
        return "ZIndexElement(zIndex=${zIndex})"
    }
}
