package unnamed

/**
 * One directional run of a laid-out line (SeriesData's cursor placement): the run's [start] and [end] offsets in the text
 * and whether it reads right to left.
 */
class TextRun(@JvmField val start: Int, @JvmField val end: Int, @JvmField val rtl: Boolean)
