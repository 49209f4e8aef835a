package unnamed

/**
 * A drill time operation as the server names it ("YEAR", "ABSQUARTER", ...; the drill sheet shows it through
 * [stringOp]): the entries of [PreparedTimeDrillOps.absolute] / [PreparedTimeDrillOps.relative].
 */
typealias ZDOperation = String
