/*
 * Enumerates layout variants for a list item; isCustomType separates Custom from the predefined
 * variants.
 */
package com.zoho.dashboards.components.listItem

enum class ZDListItemTypes {
    StartWithIcon,
    EndWithIcon,
    EndWithRadioButton,
    EndWithSwitch,
    StartWithRadioButton,
    StartWithIconAndEndViewRadioButton,
    StartWithIconAndEndViewSwitch,
    BothStartWithAndEndWithIcon,
    StartWithIconSpaceAndEndViewRadioButton,
    StartWithIconSpace,
    Custom,
    ;

    val isCustomType
        get() = this == Custom

}
