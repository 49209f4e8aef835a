/*
 * The three input formats offered for a color: hex, RGB and HSL.
 */
package com.zoho.dashboards.zdfeature.reports.components

enum class InputMode { HEX, RGB, HSL }
