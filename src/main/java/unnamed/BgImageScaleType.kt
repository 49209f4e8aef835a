package unnamed

/** How a background image is laid out ([BackgroundImageMode], ZDDashboardBgView's bgImageMode), under the name ReportViewActivity uses. */
typealias BgImageScaleType = BackgroundImageMode
