package com.zoho.dashboards.zdfeature.reports.theme

import com.zoho.dashboards.zdfeature.reports.pivot.PivotColors
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDSegmentedOptionColors
import unnamed.fz0
import unnamed.ge7
import unnamed.r46
import unnamed.xu1

/**
 * Equality, hashing and copy cover only isNightMode and popoverBGColor. All other colors derive
 * from isNightMode. popoverBGColor's default may read isNightMode because that parameter comes
 * first.
 */
data class ZDThemeColors(
    val isNightMode: Boolean,
    val popoverBGColor: fz0 = if (isNightMode) xu1.e(0xFF1C1C1E) else fz0.d
) {
    /**
     * Used only by switchColor, so a change here reaches only the switch track colors.
     */
    private val checkedTrackColor: fz0
        get() {
            return if (isNightMode) {
                xu1.e(0xFF636366)
            } else {
                xu1.e(0xFF636366)
            }
        }

    private val uncheckedTrackColor: fz0
        get() {
            return if (isNightMode) xu1.e(0xFF48484A) else xu1.e(
                0xFFE5E5EA
            )
        }

    //public
    val subviewArrowColor: fz0
        get() = if (isNightMode) xu1.e(0xFF636366) else xu1.e(
            0xFFD1D1D6
        )

    val dropDownSelectionIconTintColor: fz0
        get() = if (isNightMode) xu1.e(0xFF636366) else xu1.e(
            0xFFC7C7CC
        )

    val dropDownSelectionContainerColor: fz0
        get() = if (isNightMode) xu1.e(0xFF2C2C2E) else  fz0.d
    /**
     * commonTextTintColor, commonGrayColor and secondaryTextColor each hold their own copy of the
     * same literal, so editing one leaves the others unchanged.
     */
    val commonTextTintColor: fz0 get() = xu1.e(0xFF8E8E93)
    val textColor: fz0 get() = if (isNightMode) xu1.e(0xFFFFFFFF) else xu1.e(0xFF000000)
    val radioOrCheckBoxUnselectedColor: fz0
        get() = if (isNightMode) xu1.e(0xFF636366) else xu1.e(
            0xFFC7C7CC
        )
    /**
     * Unlike most members, this is computed once at construction and stored. Since isNightMode
     * cannot change, the result matches what a getter would return.
     */
    val radioOrCheckBoxSelectedColor: fz0
        = if (isNightMode) xu1.e(0xFFC7C7CC) else xu1.e(
            0xFF3A3A3C
        )
    val inputBorderColor: fz0
        get() = if (isNightMode) xu1.e(0xFF48484A) else xu1.e(
            0xFFAEAEB2
        )
    val commonGrayColor get() = xu1.e(0xFF8E8E93)
    val inputFieldBackgroundColor: fz0
        get() = if (isNightMode) xu1.e(0xFF242426) else xu1.e(
            0xFFE5E5EA
        )
    val focusedInputFieldBorderColor: fz0
        get() = if (isNightMode) {
            xu1.e(0xFF48484A)
        } else {
            xu1.e(0xFFAEAEB2)
        }
    val errorNoteColor get() = xu1.e(0xFFD0484D)

    val secondaryTextColor: fz0
        get() = xu1.e(0xFF8E8E93)

    val insightsDescriptionColor: fz0
        = xu1.e(0xFF8E8E93)

    val insightsWidgetCardBackgroundColor: fz0
        get() = if (isNightMode) xu1.e(0xFF1C1C1E) else  fz0.d
    val insightsWidgetBackgroundColor: fz0
        get() = if (isNightMode) xu1.e(0xFF242426) else xu1.e(
            0xFFF2F2F7
        )
    val insightsBackgroundColor: fz0
        get() = if (isNightMode) xu1.e(0xFF1C1C1E) else xu1.e(
            0xFFF2F2F7
        )

    val insightsWidgetSelectionBorderColor: fz0
        get() = if (isNightMode) xu1.e(0xFF48484A) else xu1.e(
            0xFFD1D1D6
        )

    val insightsErrorColor: fz0
        get() = if (isNightMode) xu1.e(0xFFE5E5EA) else xu1.e(
            0xFF3A3A3C
        )
    val insightsTooltipBackgroundColor: fz0
        = xu1.e(0xFF3A3A3C)
    val textualInsightsBackgroundColor: fz0
        get() = if (isNightMode) xu1.e(0xFF2C2C2E) else fz0.d

    val insightsTextBackgroundColor: fz0
        get() = if (isNightMode) xu1.e(0xFF2C2C2E) else xu1.e(
            0xFFFFFFFF
        )

    val invertedTextColor: fz0
        get() = if (isNightMode) fz0.b else fz0.d

    val moreOptionColor: fz0
        get() = if (isNightMode) xu1.e(0xFF2C2C2E) else fz0.d

    val moreOptionDividerColor: fz0
        get() = if (isNightMode) xu1.e(0xFF48484A) else xu1.e(
            0xFFE5E5EA
        )

    /**
     * Each night and day pair differs only in the top byte of the literal, and the night value is
     * always the higher one.
     */
    val highZDShadowColor: fz0
        get() = if (isNightMode) xu1.c(0x66000000) else xu1.c(
            0x29000000
        )

    val mediumZDShadowColor: fz0
        get() = if (isNightMode) xu1.c(0x5C000000) else xu1.c(
            0x1F000000
        )

    val lowZDShadowColor: fz0
        get() = if (isNightMode) xu1.c(0x52000000) else xu1.c(
            0x14000000
        )

    val privacyButtonColor: fz0
        get() = if (isNightMode) xu1.e(0xFFE5E5EA) else xu1.e(
            0xFF3A3A3C
        )


    /**
     * Built anew on every read. The disabled entries are derived from the enabled colors, so
     * changing those two properties changes all four.
     */
    val radioButtonColors: r46
        get() = r46(
            /* selected = */ this.radioOrCheckBoxSelectedColor,
            /* unselected = */ this.radioOrCheckBoxUnselectedColor,
            /* disabledSelected = */ fz0.c(0.25f, this.radioOrCheckBoxSelectedColor),
            /* disabledUnselected = */ fz0.c(0.25f, this.radioOrCheckBoxUnselectedColor)
        )
    val saveViewBackgroundColor: fz0
        get() = if (isNightMode) xu1.e(0xFF1C1C1E) else fz0.d


    /**
     * ge7 takes sixteen colors by position. The last eight mirror the first eight, with
     * fz0.c(0.25f, ...) applied to all but the fz0.j entries and, in day mode, the ninth.
     */
    val switchColor: ge7
        get() {
            // This local shadows the property name and holds fz0.d, not a ge7.
            val switchColor = fz0.d
            val cTrack = checkedTrackColor
            val ucTrack = uncheckedTrackColor
            val thumbText = textColor
            return ge7(
                switchColor,
                cTrack,
                fz0.j,
                textColor,
                switchColor,
                ucTrack,
                fz0.j,
                thumbText,
                if (isNightMode) fz0.c(0.25f, switchColor) else switchColor,
                fz0.c(0.25f, cTrack),
                fz0.j,
                fz0.c(0.25f, textColor),
                fz0.c(0.25f, switchColor),
                fz0.c(0.25f, ucTrack),
                fz0.j,
                fz0.c(0.25f, textColor)
            )
        }

    val alertBackgroundColor: fz0
        get() = if (isNightMode) xu1.e(0xFF2C2C2E) else xu1.e(
            0xFFFFFFFF
        )

    val popupShadowColor: fz0
        get() = xu1.c(0x66000000)
    /**
     * In night mode this equals popupShadowColor. In day mode the two differ.
     */
    val popoverBlur: fz0
        get() = if (isNightMode) xu1.c(0x66000000) else xu1.c(
            0x293F5A75
        )

    val segmentedColors: ZDSegmentedOptionColors
        get() = ZDSegmentedOptionColors(
            selectedLabel = if (isNightMode) xu1.e(0xFF636366) else xu1.e(
                0xFF8E8E93
            ),
            selectorBackground = if (isNightMode) xu1.e(0xFF242426) else xu1.e(
                0xFFE5E5EA
            ),
            unselectedLabel = fz0.d,
            labelDefault = if (isNightMode) xu1.e(0xFF8E8E93) else xu1.e(
                0xFF636366
            )
        )

    val navBarButtonBGColor: fz0
        get() = if (isNightMode) xu1.e(0xFF2C2C2E) else xu1.e(
            0xFFE5E5EA
        )

    val searchBackgroundColor: fz0
        get() = if (isNightMode) xu1.e(0xFF292929) else xu1.e(
            0xFFF2F2F3
        )

    val searchBarBackgroundColor: fz0
        get() = if (isNightMode) xu1.e(0xFF1C1C1E) else xu1.e(
            0xFFEBEBF0
        )

    val dividerColor: fz0
        get() = if (isNightMode) xu1.e(0xFF3A3A3C) else xu1.e(
            0xFFE5E5EA
        )

    val selectionListDivider: fz0
        get() = if (isNightMode) xu1.e(0xFF3A3A3C) else xu1.e(
            0xFFE5E5EA
        )

    val searchPlaceHolderTextColor: fz0
        get() = if (isNightMode) xu1.e(0xFF636366) else xu1.e(
            0xFFAEAEB2
        )

    val searchIconColor: fz0
        get() = if (isNightMode) xu1.e(0xFFA0A0A0) else xu1.e(
            0xFF636366
        )

    val sortSwitchDividerColor: fz0
        get() = if (isNightMode) xu1.e(0xFF3A3A3C) else xu1.e(
            0xFFC7C7CC
        )

    val sortSwitchBgColor: fz0
        get() = if (isNightMode) xu1.e(0xFF242426) else xu1.e(
            0xFFE5E5EA
        )

    val tableResizeViewColor: fz0
        get() = if (isNightMode) xu1.e(0xFFC7C7CC) else xu1.e(
            0xFF636366
        )

    /**
     * Follows commonTextTintColor rather than holding its own value.
     */
    val visualConfigMoreButtonColor: fz0
        get() = commonTextTintColor

    val inputBGColor: fz0
        get() = if (isNightMode) xu1.e(0xFF242426) else xu1.e(
            0xFFE5E5EA
        )

    val inputFieldErrorBorderColor: fz0
        = xu1.e(0xFFD0484D)

    /**
     * A new PivotColors is built on every read from the mode flag alone, so a custom
     * popoverBGColor never reaches it.
     */
    val pivotColors: PivotColors
        get() = PivotColors(
            isNightMode = this.isNightMode
        )

}
