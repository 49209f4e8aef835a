package unnamed

/** The kit's anchored-popup colours (its container colour), under the dropdown popup's name. */
typealias PopupColors = AnchoredPopupColors
