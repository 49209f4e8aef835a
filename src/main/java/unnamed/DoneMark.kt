package unnamed

/** The filter store's mark on an entry whose edit is finished (applied, restored or reset): [FilterStore2]. */
object DoneMark
