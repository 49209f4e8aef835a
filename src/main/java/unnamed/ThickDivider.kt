package unnamed

/** The thick divider style: 5dp in the palette's thick divider colour. */
data object ThickDivider : DividerStyle
