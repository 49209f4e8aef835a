package unnamed

/** The tree's PopupAlignment (keyed by its ordinal, handed to PopupPositioner) under the dropdown popup's name. */
typealias PopupPlacement = PopupAlignment
