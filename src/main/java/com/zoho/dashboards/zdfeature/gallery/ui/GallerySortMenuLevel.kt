package com.zoho.dashboards.zdfeature.gallery.ui

/**
 * The two levels of the Gallery sort menu — a field picker, then a direction submenu.
 */
internal sealed interface GallerySortMenuLevel {

    /** Top level: pick Name, Recently accessed or Created on. */
    data object Root : GallerySortMenuLevel

    /** Direction level: Ascending or Descending, for the chosen [field]. */
    data class Direction(val field: GallerySortField) : GallerySortMenuLevel
}
