package unnamed

/** The design kit's back-arrow icon under the name the password-expiry screen imports: [ZDIcons.BackIcon]. */
val ArrowBackIcon: IconSpec
    get() = ZDIcons.BackIcon
