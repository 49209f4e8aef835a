/*
 * Horizontal text alignment choices used by the cell and row property classes.
 */
package com.zoho.dashboards.dataModals

enum class Textalignment {
    Center,
    Left,
    Right
}
