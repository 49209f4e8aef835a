package unnamed

/**
 * A badge that shows a count (BadgeSource.hasPositiveValue: positive when [count] is set and above zero). Plain holder with
 * exactly the member read.
 */
class CountBadgeSource(val count: Number?) : BadgeSource()
