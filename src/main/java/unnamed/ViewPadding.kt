package unnamed

/** The legacy Ask Zia map card's geometry-only layout item (width, height, x, y): DashWebLayoutItemInfo's 4-int form. */
typealias ViewPadding = DashWebLayoutItemInfo
