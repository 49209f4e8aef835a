package unnamed

/** The filter sheet's apply action icon: the design kit's check mark ([ZDIcons.CheckIcon], the done icon). */
val ApplyIcon: IconSpec = DoneIcon
