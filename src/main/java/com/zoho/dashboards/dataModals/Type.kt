/*
 * Lists alignment positions and value kinds together in one enum, starting with None.
 */
package com.zoho.dashboards.dataModals

enum class Type {
    None,
    Left,
    Right,
    Center,
    String,
    Double,
    Float,
    Int
}
