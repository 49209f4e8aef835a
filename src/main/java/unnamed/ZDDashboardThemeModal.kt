/*
 * Holds a dashboard's theme settings as strings (plus one Boolean flag), each with the default
 * that applies when the key is absent. The primary constructor is the plain way to build one, and
 * the secondary constructor is the entry point for deserialization. That secondary constructor
 * takes two bit masks: for element i, bit i of seen0 (i below 32) or bit i − 32 of seen1 decides
 * whether the passed value or the default is used. For example, seen0 = 9 sets bits 0 and 3, so
 * only type and fontFamily come from the input. A set bit paired with a null for a non-null field
 * throws at the `!!`. The remaining members are read-only views over the fields. The one exception
 * is copy, which rebuilds the theme with childBackground replaced and every other field passed
 * through in constructor order.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * zdcore's dashboard theme: the 47 flat keys of a dashboard's "themes" JSON, in the order that
 * [ZDDashboardThemeModalSerializer] reads them (colours, borders, fonts, background gradient and
 * image settings, all kept as the strings the server sends). A key that is missing keeps the
 * default given here, the one the serializer leaves out when writing.
 */
@Serializable(with = ZDDashboardThemeModalSerializer::class)
class ZDDashboardThemeModal(
    val type: String = "0",
    val default: String? = null,
    val background: String? = null,
    val fontFamily: String = "default",
    val childBorderColor: String? = null,
    val childBorderRadius: String = "6",
    val childTitleBorderColor: String? = null,
    val childTitleBackground: String? = null,
    val childBackground: String? = null,
    val childTransparent: String = "1",
    val dashboardBackgroundImageUrl: String? = null,
    val imageFitType: String = "0",
    val childBlur: String = "0",
    val childMargin: String = "5",
    val childShadow: String = "",
    val childBorderWidthRight: String = "0",
    val childBorderWidthLeft: String = "0",
    val childBorderWidthTop: String = "0",
    val childBorderWidthBottom: String = "0",
    val childTitleBorderWidthRight: String? = null,
    val childTitleBorderWidthLeft: String? = null,
    val childTitleBorderWidthTop: String? = null,
    val childTitleBorderWidthBottom: String? = null,
    val fontColor: String? = null,
    val childTitleFontStyle: String? = null,
    val childTitleFontSize: String = "14",
    val childTitleFontColor: String? = null,
    val childTitleFontName: String = "default",
    val childDescFontStyle: String? = null,
    val childDescFontSize: String = "10",
    val childDescFontColor: String? = null,
    val childDescFontName: String = "default",
    val backgroundStart: String? = null,
    val backgroundEnd: String? = null,
    val backgroundGradientMode: String? = null,
    val backgroundGradientAngle: String = "0",
    val backgroundGradientX: String = "0",
    val backgroundGradientY: String = "0",
    val dashboardBackgroundType: String = "color",
    val childPaletteType: String = "",
    val gridClr: String? = null,
    val donotmerge: String? = null,
    val imgBrightness: String? = null,
    val imgContrast: String? = null,
    val imgFlip: String? = null,
    val imgTransparency: String? = null,
    val isZDDefaultThemeModal: Boolean = false,
) {
    /** The widgets' (cards') background colour: the theme's child background. */
    val widgetBgColor: String? get() = childBackground

    /** The theme for the night or day mode: a dashboard's web theme is one style for both. */
    fun forMode(nightMode: Boolean): ZDDashboardThemeModal = this

    /** The theme's style (the theme itself): its colour code is the widgets' background colour. */
    val style: ZDDashboardThemeModal get() = this
    // Returns childBackground through widgetBgColor, so it is null whenever the theme sets no
    // child background. Because copy(widgetBgColor) writes its argument into the childBackground
    // position, the copy's colorCode is that argument. For example, a theme with childBackground
    // "#ffffff" copied with "#202020" gives colorCode "#202020", while every other field is
    // unchanged. The argument order in copy must match the primary constructor exactly, or the
    // colour would land in a different field.
    val colorCode: String? get() = widgetBgColor

    /** The theme's text colour, which the dashboard view's theme takes as its default text colour (JUDGEMENT: the one text colour). */
    val styleName: String? get() = fontColor

    /** This theme with the widgets' background colour replaced (a report's own widget colour over the dashboard's). */
    fun copy(widgetBgColor: String?): ZDDashboardThemeModal = ZDDashboardThemeModal(
        type, default, background, fontFamily, childBorderColor, childBorderRadius, childTitleBorderColor,
        childTitleBackground, widgetBgColor, childTransparent, dashboardBackgroundImageUrl, imageFitType, childBlur,
        childMargin, childShadow, childBorderWidthRight, childBorderWidthLeft, childBorderWidthTop,
        childBorderWidthBottom, childTitleBorderWidthRight, childTitleBorderWidthLeft, childTitleBorderWidthTop,
        childTitleBorderWidthBottom, fontColor, childTitleFontStyle, childTitleFontSize, childTitleFontColor,
        childTitleFontName, childDescFontStyle, childDescFontSize, childDescFontColor, childDescFontName,
        backgroundStart, backgroundEnd, backgroundGradientMode, backgroundGradientAngle, backgroundGradientX,
        backgroundGradientY, dashboardBackgroundType, childPaletteType, gridClr, donotmerge, imgBrightness,
        imgContrast, imgFlip, imgTransparency, isZDDefaultThemeModal
    )

    /**
     * The serializer's constructor: bit i of [seen0] (elements 0-31) or bit i - 32 of [seen1]
     * (elements 32-46) tells that element i was read; an element not read keeps its default.
     */
    constructor(
        seen0: Int,
        seen1: Int,
        type: String?,
        default: String?,
        background: String?,
        fontFamily: String?,
        childBorderColor: String?,
        childBorderRadius: String?,
        childTitleBorderColor: String?,
        childTitleBackground: String?,
        childBackground: String?,
        childTransparent: String?,
        dashboardBackgroundImageUrl: String?,
        imageFitType: String?,
        childBlur: String?,
        childMargin: String?,
        childShadow: String?,
        childBorderWidthRight: String?,
        childBorderWidthLeft: String?,
        childBorderWidthTop: String?,
        childBorderWidthBottom: String?,
        childTitleBorderWidthRight: String?,
        childTitleBorderWidthLeft: String?,
        childTitleBorderWidthTop: String?,
        childTitleBorderWidthBottom: String?,
        fontColor: String?,
        childTitleFontStyle: String?,
        childTitleFontSize: String?,
        childTitleFontColor: String?,
        childTitleFontName: String?,
        childDescFontStyle: String?,
        childDescFontSize: String?,
        childDescFontColor: String?,
        childDescFontName: String?,
        backgroundStart: String?,
        backgroundEnd: String?,
        backgroundGradientMode: String?,
        backgroundGradientAngle: String?,
        backgroundGradientX: String?,
        backgroundGradientY: String?,
        dashboardBackgroundType: String?,
        childPaletteType: String?,
        gridClr: String?,
        donotmerge: String?,
        imgBrightness: String?,
        imgContrast: String?,
        imgFlip: String?,
        imgTransparency: String?,
        isZDDefaultThemeModal: Boolean
    ) : this(
        if ((seen0 and (1 shl 0)) != 0) type!! else "0",
        if ((seen0 and (1 shl 1)) != 0) default else null,
        if ((seen0 and (1 shl 2)) != 0) background else null,
        if ((seen0 and (1 shl 3)) != 0) fontFamily!! else "default",
        if ((seen0 and (1 shl 4)) != 0) childBorderColor else null,
        if ((seen0 and (1 shl 5)) != 0) childBorderRadius!! else "6",
        if ((seen0 and (1 shl 6)) != 0) childTitleBorderColor else null,
        if ((seen0 and (1 shl 7)) != 0) childTitleBackground else null,
        if ((seen0 and (1 shl 8)) != 0) childBackground else null,
        if ((seen0 and (1 shl 9)) != 0) childTransparent!! else "1",
        if ((seen0 and (1 shl 10)) != 0) dashboardBackgroundImageUrl else null,
        if ((seen0 and (1 shl 11)) != 0) imageFitType!! else "0",
        if ((seen0 and (1 shl 12)) != 0) childBlur!! else "0",
        if ((seen0 and (1 shl 13)) != 0) childMargin!! else "5",
        if ((seen0 and (1 shl 14)) != 0) childShadow!! else "",
        if ((seen0 and (1 shl 15)) != 0) childBorderWidthRight!! else "0",
        if ((seen0 and (1 shl 16)) != 0) childBorderWidthLeft!! else "0",
        if ((seen0 and (1 shl 17)) != 0) childBorderWidthTop!! else "0",
        if ((seen0 and (1 shl 18)) != 0) childBorderWidthBottom!! else "0",
        if ((seen0 and (1 shl 19)) != 0) childTitleBorderWidthRight else null,
        if ((seen0 and (1 shl 20)) != 0) childTitleBorderWidthLeft else null,
        if ((seen0 and (1 shl 21)) != 0) childTitleBorderWidthTop else null,
        if ((seen0 and (1 shl 22)) != 0) childTitleBorderWidthBottom else null,
        if ((seen0 and (1 shl 23)) != 0) fontColor else null,
        if ((seen0 and (1 shl 24)) != 0) childTitleFontStyle else null,
        if ((seen0 and (1 shl 25)) != 0) childTitleFontSize!! else "14",
        if ((seen0 and (1 shl 26)) != 0) childTitleFontColor else null,
        if ((seen0 and (1 shl 27)) != 0) childTitleFontName!! else "default",
        if ((seen0 and (1 shl 28)) != 0) childDescFontStyle else null,
        if ((seen0 and (1 shl 29)) != 0) childDescFontSize!! else "10",
        if ((seen0 and (1 shl 30)) != 0) childDescFontColor else null,
        if ((seen0 and (1 shl 31)) != 0) childDescFontName!! else "default",
        if ((seen1 and (1 shl 0)) != 0) backgroundStart else null,
        if ((seen1 and (1 shl 1)) != 0) backgroundEnd else null,
        if ((seen1 and (1 shl 2)) != 0) backgroundGradientMode else null,
        if ((seen1 and (1 shl 3)) != 0) backgroundGradientAngle!! else "0",
        if ((seen1 and (1 shl 4)) != 0) backgroundGradientX!! else "0",
        if ((seen1 and (1 shl 5)) != 0) backgroundGradientY!! else "0",
        if ((seen1 and (1 shl 6)) != 0) dashboardBackgroundType!! else "color",
        if ((seen1 and (1 shl 7)) != 0) childPaletteType!! else "",
        if ((seen1 and (1 shl 8)) != 0) gridClr else null,
        if ((seen1 and (1 shl 9)) != 0) donotmerge else null,
        if ((seen1 and (1 shl 10)) != 0) imgBrightness else null,
        if ((seen1 and (1 shl 11)) != 0) imgContrast else null,
        if ((seen1 and (1 shl 12)) != 0) imgFlip else null,
        if ((seen1 and (1 shl 13)) != 0) imgTransparency else null,
        if ((seen1 and (1 shl 14)) != 0) isZDDefaultThemeModal else false
    )
}

