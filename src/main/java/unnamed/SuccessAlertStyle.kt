package unnamed

/** The banner style of a success alert ([ZDAlertBanner]'s default colours and icon), under the name the inbox uses. */
val SuccessAlertStyle: ZDBannerStyle
    get() = ZDBannerStyle.Default
