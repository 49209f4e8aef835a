package unnamed

/** The design kit's back-arrow icon under the name the share and Ask Zia screens use: [ZDIcons.BackIcon]. */
val BackArrowIcon: IconSpec
    get() = ZDIcons.BackIcon
