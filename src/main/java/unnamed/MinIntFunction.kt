package unnamed

import kotlin.math.min

/** Callable reference to [min] for two ints. */
val minIntFunction: (Int, Int) -> Int = ::min
