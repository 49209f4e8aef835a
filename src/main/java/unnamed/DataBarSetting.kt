package unnamed

/**
 * A pivot value column's data-bar setting, as the visualization settings screen picks it out of the
 * view model's additional settings: [DataBar], under that screen's name.
 */
typealias DataBarSetting = DataBar
