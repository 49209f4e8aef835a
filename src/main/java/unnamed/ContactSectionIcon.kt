package unnamed

/** The leading icon of a contacts section card on the share sheet: the design kit's user icon ([ZDIcons.UserIcon]). */
val ContactSectionIcon: IconSpec
    get() = ZDIcons.UserIcon
