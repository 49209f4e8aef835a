package unnamed

/** appcompat's menu callback (mode change and item selection), as the toolbar's menu callers implement it. */
typealias MenuListener = androidx.appcompat.view.menu.MenuBuilder.Callback
