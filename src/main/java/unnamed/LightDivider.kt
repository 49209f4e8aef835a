package unnamed

/** The light divider style: 1dp in the palette's light divider colour. */
data object LightDivider : DividerStyle
