package unnamed

/** The filter store's mark on an entry that was toggled while unedited ([FilterStore2.toggle]); [FilterStore2.markDone] finishes it. */
object ToggleMark
