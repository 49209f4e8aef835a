/*
 * Maps a single day/night flag to every colour the report screens use, so a screen holds one
 * ZDThemeColors and reads named colours from it instead of checking the mode itself. Most members
 * are getters that choose between two literals on each read. A few are stored once at
 * construction, and many later members only forward to earlier ones, so editing one value can move
 * several. Composite members such as radioButtonColors, switchColor, segmentedColors and
 * pivotColors build a new Material or report colour object from these values on every access.
 * Nothing is mutable, so one instance always answers the same.
 */
package com.zoho.dashboards.zdfeature.reports.theme

import com.zoho.dashboards.zdfeature.reports.pivot.PivotColors
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDSegmentedOptionColors
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.RadioButtonColors

/**
 * As a data class, equals and copy cover only isNightMode and popoverBGColor. The popover default
 * is worked out only when the constructor runs without it, so copy(isNightMode = false) on a night
 * instance keeps the night popover colour.
 */
data class ZDThemeColors(
    val isNightMode: Boolean,
    val popoverBGColor: Color = if (isNightMode) Color(0xFF1C1C1E) else Color.White
) {
    /**
     * Private; only switchColor reads this and uncheckedTrackColor, as the checked and unchecked
     * track entries and their disabled twins.
     */
    private val checkedTrackColor: Color
        get() {
            return if (isNightMode) {
                Color(0xFF636366)
            } else {
                Color(0xFF636366)
            }
        }

    private val uncheckedTrackColor: Color
        get() {
            return if (isNightMode) Color(0xFF48484A) else Color(
                0xFFE5E5EA
            )
        }

    //public
    val subviewArrowColor: Color
        get() = if (isNightMode) Color(0xFF636366) else Color(
            0xFFD1D1D6
        )

    val dropDownSelectionIconTintColor: Color
        get() = if (isNightMode) Color(0xFF636366) else Color(
            0xFFC7C7CC
        )

    val dropDownSelectionContainerColor: Color
        get() = if (isNightMode) Color(0xFF2C2C2E) else  Color.White
    /**
     * This grey literal does not change with mode and is repeated in commonGrayColor,
     * secondaryTextColor, insightsDescriptionColor, secondaryText and secondaryContentColor. Each
     * is a separate literal, so editing one leaves the others as they were.
     */
    val commonTextTintColor: Color get() = Color(0xFF8E8E93)
    val textColor: Color get() = if (isNightMode) Color(0xFFFFFFFF) else Color(0xFF000000)
    val radioOrCheckBoxUnselectedColor: Color
        get() = if (isNightMode) Color(0xFF636366) else Color(
            0xFFC7C7CC
        )
    /**
     * Unlike its neighbours this is an initialiser, not a getter, so it is computed once per
     * instance. The result is the same either way because isNightMode never changes after
     * construction.
     */
    val radioOrCheckBoxSelectedColor: Color
        = if (isNightMode) Color(0xFFC7C7CC) else Color(
            0xFF3A3A3C
        )
    val inputBorderColor: Color
        get() = if (isNightMode) Color(0xFF48484A) else Color(
            0xFFAEAEB2
        )
    val commonGrayColor get() = Color(0xFF8E8E93)
    val inputFieldBackgroundColor: Color
        get() = if (isNightMode) Color(0xFF242426) else Color(
            0xFFE5E5EA
        )
    val focusedInputFieldBorderColor: Color
        get() = if (isNightMode) {
            Color(0xFF48484A)
        } else {
            Color(0xFFAEAEB2)
        }
    val errorNoteColor get() = Color(0xFFD0484D)

    val secondaryTextColor: Color
        get() = Color(0xFF8E8E93)

    val insightsDescriptionColor: Color
        = Color(0xFF8E8E93)

    val insightsWidgetCardBackgroundColor: Color
        get() = if (isNightMode) Color(0xFF1C1C1E) else  Color.White
    val insightsWidgetBackgroundColor: Color
        get() = if (isNightMode) Color(0xFF242426) else Color(
            0xFFF2F2F7
        )
    val insightsBackgroundColor: Color
        get() = if (isNightMode) Color(0xFF1C1C1E) else Color(
            0xFFF2F2F7
        )

    val insightsWidgetSelectionBorderColor: Color
        get() = if (isNightMode) Color(0xFF48484A) else Color(
            0xFFD1D1D6
        )

    val insightsErrorColor: Color
        get() = if (isNightMode) Color(0xFFE5E5EA) else Color(
            0xFF3A3A3C
        )
    /**
     * Fixed for both modes and stored at construction, like insightsDescriptionColor, rather than
     * recomputed on each read.
     */
    val insightsTooltipBackgroundColor: Color
        = Color(0xFF3A3A3C)
    val textualInsightsBackgroundColor: Color
        get() = if (isNightMode) Color(0xFF2C2C2E) else Color.White

    val insightsTextBackgroundColor: Color
        get() = if (isNightMode) Color(0xFF2C2C2E) else Color(
            0xFFFFFFFF
        )

    val invertedTextColor: Color
        get() = if (isNightMode) Color.Black else Color.White

    val moreOptionColor: Color
        get() = if (isNightMode) Color(0xFF2C2C2E) else Color.White

    val moreOptionDividerColor: Color
        get() = if (isNightMode) Color(0xFF48484A) else Color(
            0xFFE5E5EA
        )

    /**
     * The three shadow levels keep the same RGB part in both modes and differ only in the alpha
     * byte of the ARGB literal. Within each mode the alpha falls from high to medium to low.
     */
    val highZDShadowColor: Color
        get() = if (isNightMode) Color(0x66000000) else Color(
            0x29000000
        )

    val mediumZDShadowColor: Color
        get() = if (isNightMode) Color(0x5C000000) else Color(
            0x1F000000
        )

    val lowZDShadowColor: Color
        get() = if (isNightMode) Color(0x52000000) else Color(
            0x14000000
        )

    val privacyButtonColor: Color
        get() = if (isNightMode) Color(0xFFE5E5EA) else Color(
            0xFF3A3A3C
        )


    /**
     * Both disabled entries reuse the enabled colours at alpha 0.25, so a disabled radio button
     * keeps its hue but is faded. Because this is a getter, a new RadioButtonColors is made on
     * each read.
     */
    val radioButtonColors: RadioButtonColors
        get() = RadioButtonColors(
            /* selected = */ this.radioOrCheckBoxSelectedColor,
            /* unselected = */ this.radioOrCheckBoxUnselectedColor,
            /* disabledSelected = */ this.radioOrCheckBoxSelectedColor.copy(alpha = 0.25f),
            /* disabledUnselected = */ this.radioOrCheckBoxUnselectedColor.copy(alpha = 0.25f)
        )
    val saveViewBackgroundColor: Color
        get() = if (isNightMode) Color(0xFF1C1C1E) else Color.White


    /**
     * SwitchColors takes sixteen colors by position. The last eight mirror the first eight, with
     * copy(alpha = 0.25f) applied to all but the Color.Transparent entries and, in day mode, the ninth.
     */
    val switchColor: SwitchColors
        get() {
            // This local shadows the property name and holds Color.White, not a SwitchColors.
            val switchColor = Color.White
            // The two track locals come from the private track getters. Each enabled entry and its
            // disabled twin eight places later start from the same source colour.
            val cTrack = checkedTrackColor
            val ucTrack = uncheckedTrackColor
            val thumbText = textColor
            return SwitchColors(
                switchColor,
                cTrack,
                Color.Transparent,
                textColor,
                switchColor,
                ucTrack,
                Color.Transparent,
                thumbText,
                if (isNightMode) switchColor.copy(alpha = 0.25f) else switchColor,
                cTrack.copy(alpha = 0.25f),
                Color.Transparent,
                textColor.copy(alpha = 0.25f),
                switchColor.copy(alpha = 0.25f),
                ucTrack.copy(alpha = 0.25f),
                Color.Transparent,
                textColor.copy(alpha = 0.25f)
            )
        }

    val alertBackgroundColor: Color
        get() = if (isNightMode) Color(0xFF2C2C2E) else Color(
            0xFFFFFFFF
        )

    val popupShadowColor: Color
        get() = Color(0x66000000)
    val popoverBlur: Color
        get() = if (isNightMode) Color(0x66000000) else Color(
            0x293F5A75
        )

    /**
     * A new ZDSegmentedOptionColors is built on every read. selectedIcon is white in both modes,
     * while the other three entries switch with isNightMode.
     */
    val segmentedColors: ZDSegmentedOptionColors
        get() = ZDSegmentedOptionColors(
            selectedBg = if (isNightMode) Color(0xFF636366) else Color(
                0xFF8E8E93
            ),
            unselectedBg = if (isNightMode) Color(0xFF242426) else Color(
                0xFFE5E5EA
            ),
            selectedIcon = Color.White,
            unselectedIcon = if (isNightMode) Color(0xFF8E8E93) else Color(
                0xFF636366
            )
        )

    val navBarButtonBGColor: Color
        get() = if (isNightMode) Color(0xFF2C2C2E) else Color(
            0xFFE5E5EA
        )

    val searchBackgroundColor: Color
        get() = if (isNightMode) Color(0xFF292929) else Color(
            0xFFF2F2F3
        )

    val searchBarBackgroundColor: Color
        get() = if (isNightMode) Color(0xFF1C1C1E) else Color(
            0xFFEBEBF0
        )

    val dividerColor: Color
        get() = if (isNightMode) Color(0xFF3A3A3C) else Color(
            0xFFE5E5EA
        )

    val selectionListDivider: Color
        get() = if (isNightMode) Color(0xFF3A3A3C) else Color(
            0xFFE5E5EA
        )

    val searchPlaceHolderTextColor: Color
        get() = if (isNightMode) Color(0xFF636366) else Color(
            0xFFAEAEB2
        )

    val searchIconColor: Color
        get() = if (isNightMode) Color(0xFFA0A0A0) else Color(
            0xFF636366
        )

    val sortSwitchDividerColor: Color
        get() = if (isNightMode) Color(0xFF3A3A3C) else Color(
            0xFFC7C7CC
        )

    val sortSwitchBgColor: Color
        get() = if (isNightMode) Color(0xFF242426) else Color(
            0xFFE5E5EA
        )

    val tableResizeViewColor: Color
        get() = if (isNightMode) Color(0xFFC7C7CC) else Color(
            0xFF636366
        )

    /**
     * Forwards to commonTextTintColor, so it is the same grey in both modes and follows any change
     * made there.
     */
    val visualConfigMoreButtonColor: Color
        get() = commonTextTintColor

    val inputBGColor: Color
        get() = if (isNightMode) Color(0xFF242426) else Color(
            0xFFE5E5EA
        )

    /**
     * Stored once and the same in both modes. It repeats the literal of errorNoteColor, which is a
     * getter, so the two must be edited together to stay matched.
     */
    val inputFieldErrorBorderColor: Color
        = Color(0xFFD0484D)

    /**
     * Passes only the mode flag on, so pivot colours never pick up a popoverBGColor override made
     * on this instance. A new PivotColors is made on each read.
     */
    val pivotColors: PivotColors
        get() = PivotColors(
            isNightMode = this.isNightMode
        )

    /*
     * Read by the screens under these names: the theme's red and accent and its backgrounds (ZDTheme's day and
     * night palettes), the rest this class's own greys.
     */
    val isDark: Boolean get() = isNightMode
    /**
     * primary and accent are the same in both modes. highlight and selectionBackgroundColor are
     * derived from primary, so changing primary recolours all three.
     */
    val primary: Color get() = Color(0xFFE42528)
    val accent: Color get() = Color(0xFF2FCEBF)
    val highlight: Color get() = primary
    /**
     * barBackground forwards here, and headerBackground forwards to barBackground, so this one
     * branch sets all three backgrounds.
     */
    val backgroundColor: Color get() = if (isNightMode) Color(0xFF141516) else Color.White
    val barBackground: Color get() = backgroundColor
    val groupBackground: Color get() = if (isNightMode) Color(0xFF1C1C1E) else Color.White
    val primaryTextColor: Color get() = textColor
    val contentColor: Color get() = textColor
    val secondaryText: Color get() = Color(0xFF8E8E93)
    val secondaryContentColor: Color get() = Color(0xFF8E8E93)
    val placeholderColor: Color get() = searchPlaceHolderTextColor
    /**
     * Derived from textColor at alpha 0.25, the same fade used for the disabled entries of
     * radioButtonColors and switchColor.
     */
    val disabledColor: Color get() = textColor.copy(alpha = 0.25f)
    val iconTint: Color get() = searchIconColor
    val uncheckedBorderColor: Color get() = radioOrCheckBoxUnselectedColor
    val fieldBackgroundColor: Color get() = inputFieldBackgroundColor
    val chipBackgroundColor: Color get() = dropDownSelectionContainerColor
    val chipBorderColor: Color get() = inputBorderColor
    val chipDotColor: Color get() = commonGrayColor
    val selectionBackgroundColor: Color get() = primary.copy(alpha = 0.4f)
    val headerBackground: Color get() = barBackground
    /** Text colour of field labels. */
    fun labelColor(): Color = textColor

    /** The tint of the bar's icon buttons. */
    fun iconColors(): IconColors = IconColors(tint = iconTint)

    /**
     * Wraps the one tint returned by iconColors(), which reaches searchIconColor through iconTint.
     */
    data class IconColors(val tint: Color)

}
