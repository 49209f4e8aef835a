package unnamed

/** No icon ([IconSpec.None]): [ZDIcon] draws nothing for it, so an icon button shows only its touch area. */
data object NoIcon : IconSpec
