/*
 * A placement callback that positions the owner's secondary items (kind 0) or primary items (any
 * other kind) inside the matching slot size. It uses the spec's alignment in left-to-right
 * direction and skips null entries.
 */
package unnamed

class PathDrawLambda(val owner: PathDrawOwner, val kind: Int) : (PlacementHost) -> Unit {
    override fun invoke(scope: PlacementHost) {
        // Each non-null item is aligned inside the slot size, left-to-right, then placed
        when (kind) {
            0 -> {
                for (ps: PathSegmentItemStyle? in owner.secondaryItems) {
                    if (ps != null) {
                        // Width goes in the high 32 bits and height in the low 32 bits; for
                        // example, width 3 and height 5 pack as (3 shl 32) or 5. The returned
                        // offset is unpacked the same way into x and y.
                        val j2 = owner.spec.alignment.align(
                            (ps.width.toLong() shl 32) or (ps.height.toLong() and 4294967295L),
                            (owner.secondaryWidth.toLong() shl 32) or (owner.secondaryHeight.toLong() and 4294967295L),
                            LayoutDir.Ltr
                        )
                        PlacementHost.drawAt(
                            scope,
                            ps,
                            (j2 shr 32).toInt(),
                            (j2 and 4294967295L).toInt()
                        )
                    }
                }
            }
            else -> {
                for (ps: PathSegmentItemStyle? in owner.primaryItems) {
                    if (ps != null) {
                        // The operands are written in a different order, but the packing is the
                        // same: width high, height low.
                        val j = owner.spec.alignment.align(
                            (ps.height.toLong() and 4294967295L) or (ps.width.toLong() shl 32),
                            (owner.primaryWidth.toLong() shl 32) or (owner.primaryHeight.toLong() and 4294967295L),
                            LayoutDir.Ltr
                        )
                        PlacementHost.drawAt(
                            scope,
                            ps,
                            (j shr 32).toInt(),
                            (j and 4294967295L).toInt()
                        )
                    }
                }
            }
        }
    }
}
