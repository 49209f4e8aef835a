/*
 * Declares how table code looks up cell colors per style, toggles night mode and reads a border
 * color.
 */
package com.zoho.zdcore.zdtable.modal

import com.zoho.zdcore.zdcommon.libs.ZDColor

public interface ZDCommonTableThemeProvider {
    public fun getCellColorForStyle(styleName: ZDCellStyleName): ZDCellColor?

    public var isNightMode: Boolean

    public val borderColor: ZDColor?
}
