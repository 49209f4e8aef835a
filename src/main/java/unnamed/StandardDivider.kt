package unnamed

/** The standard divider style: 1dp in the palette's divider colour. */
data object StandardDivider : DividerStyle
