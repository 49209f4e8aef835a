package unnamed

/** A divider line between the entries of a more-menu section. */
object DividerItem : ToggleableBase()
