package unnamed

/** The design kit's back icon under the name the share screens import: [ZDIcons.BackIcon]. */
val BackIcon: IconSpec
    get() = ZDIcons.BackIcon
