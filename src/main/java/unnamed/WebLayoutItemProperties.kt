/*
 * Holds the display settings of a layout item: seventeen optional strings defaulting to null, plus
 * insightsShown and insightsEnabled, two Ints defaulting to 1. As a plain class it has value
 * equality only through the hand-written equals and hashCode, which cover all nineteen properties
 * in declaration order, and toString prints each one as name=value.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * The kotlinx serialization plugin generates a serializer, and because every property has a
 * default, keys missing from the input take their default value.
 */
@Serializable
class WebLayoutItemProperties(
    // Embed layout item props
    val embedTitle: String? = null,
    
    // Image layout item props
    val imageTitle: String? = null,
    
    // HTML layout item props
    val htmlBorder: String? = null,
    val htmlPadding: String? = null,
    val htmlWrap: String? = null,
    val htmlBgColor: String? = null,
    
    // Additional props
    val embedPadding: String? = null,
    val showSearchBox: String? = null,
    val showDesc: String? = null,
    val showUF: String? = null,
    val timeLineColMapEnabled: String? = null,
    val legendPosition: String? = null,
    val showTitle: String? = null,
    val applyDashUF: String? = null,
    val insightsView: String? = null,
    val insightsShown: Int = 1,
    val insightsEnabled: Int = 1,
    val insightsPlacement: String? = null,
    val verbosityMenu: String? = null
) {
    /**
     * Empty, but the generated serializer() accessor is reached through it, and extensions can be
     * declared on it.
     */
    companion object {}
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebLayoutItemProperties) return false
        // Nullable strings compare with ==, so two nulls count as equal and null never equals a
        // non-null value; the two Ints compare by value.
        return embedTitle == other.embedTitle &&
               imageTitle == other.imageTitle &&
               htmlBorder == other.htmlBorder &&
               htmlPadding == other.htmlPadding &&
               htmlWrap == other.htmlWrap &&
               htmlBgColor == other.htmlBgColor &&
               embedPadding == other.embedPadding &&
               showSearchBox == other.showSearchBox &&
               showDesc == other.showDesc &&
               showUF == other.showUF &&
               timeLineColMapEnabled == other.timeLineColMapEnabled &&
               legendPosition == other.legendPosition &&
               showTitle == other.showTitle &&
               applyDashUF == other.applyDashUF &&
               insightsView == other.insightsView &&
               insightsShown == other.insightsShown &&
               insightsEnabled == other.insightsEnabled &&
               insightsPlacement == other.insightsPlacement &&
               verbosityMenu == other.verbosityMenu
    }
    
    override fun hashCode(): Int {
        // A null property hashes as 0 and each step multiplies by 31. For an instance with every
        // string null and both Ints at 1, the result stays 0 through insightsView, then becomes 1,
        // 32, 992 and finally 30752.
        var result = embedTitle?.hashCode() ?: 0
        result = 31 * result + (imageTitle?.hashCode() ?: 0)
        result = 31 * result + (htmlBorder?.hashCode() ?: 0)
        result = 31 * result + (htmlPadding?.hashCode() ?: 0)
        result = 31 * result + (htmlWrap?.hashCode() ?: 0)
        result = 31 * result + (htmlBgColor?.hashCode() ?: 0)
        result = 31 * result + (embedPadding?.hashCode() ?: 0)
        result = 31 * result + (showSearchBox?.hashCode() ?: 0)
        result = 31 * result + (showDesc?.hashCode() ?: 0)
        result = 31 * result + (showUF?.hashCode() ?: 0)
        result = 31 * result + (timeLineColMapEnabled?.hashCode() ?: 0)
        result = 31 * result + (legendPosition?.hashCode() ?: 0)
        result = 31 * result + (showTitle?.hashCode() ?: 0)
        result = 31 * result + (applyDashUF?.hashCode() ?: 0)
        result = 31 * result + (insightsView?.hashCode() ?: 0)
        result = 31 * result + insightsShown.hashCode()
        result = 31 * result + insightsEnabled.hashCode()
        result = 31 * result + (insightsPlacement?.hashCode() ?: 0)
        result = 31 * result + (verbosityMenu?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "ZDWebLayoutItemProperties(embedTitle=$embedTitle, imageTitle=$imageTitle, htmlBorder=$htmlBorder, htmlPadding=$htmlPadding, htmlWrap=$htmlWrap, htmlBgColor=$htmlBgColor, embedPadding=$embedPadding, showSearchBox=$showSearchBox, showDesc=$showDesc, showUF=$showUF, timeLineColMapEnabled=$timeLineColMapEnabled, legendPosition=$legendPosition, showTitle=$showTitle, applyDashUF=$applyDashUF, insightsView=$insightsView, insightsShown=$insightsShown, insightsEnabled=$insightsEnabled, insightsPlacement=$insightsPlacement, verbosityMenu=$verbosityMenu)"
    }
}
