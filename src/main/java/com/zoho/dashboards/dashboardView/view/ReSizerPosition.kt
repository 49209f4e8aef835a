/*
 * Names the eight edge and corner positions of a resize handle.
 */
package com.zoho.dashboards.dashboardView.view

enum class ReSizerPosition {
    Top,TopRight,Right,BottomRight,Bottom,BottomLeft,Left,TopLeft;
}
