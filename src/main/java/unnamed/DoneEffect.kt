package unnamed

/** The effect [FilterStore2.markDone] and [FilterStore2.toggle] give when they finish an entry ([DoneMark]). */
object DoneEffect
