package unnamed

/**
 * What DispatchFunction12's placing case (21) reads: [placementsBlock], the block that yields the (placeable, offset)
 * pairs to place (it calls it as a Function0). Only the member that case reads.
 */
class ChartConfig4(@JvmField val placementsBlock: Any?)
