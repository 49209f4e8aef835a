/*
 * Groups seven nullable values into an immutable holder with value-based equality and a matching
 * hash.
 */
package unnamed

class ComponentBundle(
        val primaryItem: ValueProvider?,
        val itemKind: coil.size.Scale?,
        val sourceRef: ResourceFactory?,
        val accessScope: MatchType?,
        val leadingPart: coil.request.CachePolicy?,
        val trailingPart: coil.request.CachePolicy?,
        val auxPart: coil.request.CachePolicy?
    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        
        // Only primaryItem and sourceRef go through equals; the other five compare by identity,
        // which for enum constants such as coil's Scale and CachePolicy gives the same result.
        return other is ComponentBundle && 
            primaryItem == other.primaryItem && 
            itemKind === other.itemKind && 
            sourceRef == other.sourceRef && 
            accessScope === other.accessScope && 
            leadingPart === other.leadingPart && 
            trailingPart === other.trailingPart && 
            auxPart === other.auxPart
    }

    // The larger multipliers are powers of 31
    override fun hashCode(): Int {
        // A null field adds 0, so a bundle with every field null hashes to 0, and one with only
        // auxPart set hashes to auxPart's own hashCode.
        var hash = primaryItem?.hashCode() ?: 0
        hash = 31 * hash + (itemKind?.hashCode() ?: 0)
        hash = 28629151 * hash + (sourceRef?.hashCode() ?: 0)
        hash = 31 * hash + (accessScope?.hashCode() ?: 0)
        hash = 923521 * hash + (leadingPart?.hashCode() ?: 0)
        hash = 31 * hash + (trailingPart?.hashCode() ?: 0)
        hash = 31 * hash + (auxPart?.hashCode() ?: 0)
        return hash
    }
}
