/*
 * Resolves cell colors for a style from the light and dark maps and the group index of a
 * ZDCommonTable, all read once at construction. A style listed in a themeMapIndex group is looked
 * up under that group's index as a string, and any other style under its enum name. isNightMode
 * then picks the dark or the light map.
 */
package com.zoho.zdcore.zdtable.modal

import com.zoho.zdcore.zdcommon.libs.ZDColor

public open class ZDCommonTableThemeProviderDefault(zdCommonTable: ZDCommonTable) : ZDCommonTableThemeProvider {

    private val themeColorsForCellDarkMode: Map<String, ZDCellColor>? = zdCommonTable.themeColorsForCellDarkMode

    private val themeColorsForCell: Map<String, ZDCellColor> = zdCommonTable.themeColorsForCell

    private val themeMapIndex: List<List<ZDCellStyleName>> = zdCommonTable.themeMapIndex

    public override var isNightMode: Boolean = false

    public override val borderColor: ZDColor?
        get() = getCellColorForStyle(ZDCellStyleName.border)?.border

    public override fun getCellColorForStyle(styleName: ZDCellStyleName): ZDCellColor? {
        // A style that belongs to a theme group is looked up by the group's index
        var key = styleName.name
        run findStyle@{
            // The first group containing the style wins. With groups [[dL, dR], [sL]], sL gives
            // the key "1", and return@findStyle leaves run, ending the scan.
            themeMapIndex.forEachIndexed keyLoop@{ index, keyGroup ->
                if (keyGroup.contains(styleName)) {
                    key = index.toString()
                    return@findStyle
                }
            }
        }
        // Presence is checked in the light map even in night mode. A key missing there gives null,
        // and so does a key that is absent from the dark map, or a dark map that is null.
        return if (themeColorsForCell.containsKey(key)) getCellColor(key, isNightMode) else null
    }

    private fun getCellColor(key: String, isNightMode: Boolean): ZDCellColor? =
        (if (isNightMode) themeColorsForCellDarkMode else themeColorsForCell)?.get(key)
}
