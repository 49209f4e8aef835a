package unnamed

/** The banner style of a failure alert ([ZDAlertBanner]'s error colours and icon), under the name the inbox uses. */
val ErrorAlertStyle: ZDBannerStyle
    get() = ZDBannerStyle.Error
