package unnamed

/** A settings section's label: the caption style the settings list gives its section labels. */
val SectionLabelStyle: ZDTextStyle = ZDTextStyle.Caption
