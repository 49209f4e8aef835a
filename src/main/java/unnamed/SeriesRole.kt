package unnamed

import kotlinx.serialization.Serializable

/**
 * A chart series' place in the order of series of the same kind: first through seventh (the
 * tooltip reads it as a zero-based position, OrderFirst being 0). A series given no role is an
 * OrderFirst one ([None]).
 */
@Serializable
sealed class SeriesRole {
    companion object {
        /** The role of a series that names none: the first. */
        val None: SeriesRole get() = OrderFirst
    }
}

@Serializable
object OrderFirst : SeriesRole()

@Serializable
object OrderSecond : SeriesRole()

@Serializable
object OrderThird : SeriesRole()

@Serializable
object OrderFourth : SeriesRole()

@Serializable
object OrderFifth : SeriesRole()

@Serializable
object OrderSixth : SeriesRole()

@Serializable
object OrderSeventh : SeriesRole()
