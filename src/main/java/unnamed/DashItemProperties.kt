package unnamed

import kotlinx.serialization.Serializable

/**
 * The properties the server sends with one item of a dashboard's web layout. The flags arrive as
 * strings ("1" on, "0" off) and the insights switches as numbers; a missing key reads as null.
 */
@Serializable
data class DashItemProperties(
    /** "0" when the item is not published. */
    val published: String? = null,
    /** "1" when the item is flagged. */
    val flagged: String? = null,
    /** "0" when the dashboard's timeline filter does not apply to the item. */
    val timeLineFilter: String? = null,
    /** "0" when the dashboard's filters do not apply to the item. */
    val dashFilter: String? = null,
    val insightsEnabled: Int? = null,
    val insightsFlag: Int? = null,
    /** "1" when the item shows its own user filters (zdcore's ZDDashWebLayoutProperties.showUF). */
    val showUF: String? = null,
    /** The titles of an EMBED / IMAGE card and "0" when such a card hides its title (zdcore's ZDDashWebLayoutProperties keys). */
    val embedTitle: String? = null,
    val imageTitle: String? = null,
    val showTitle: String? = null,
    /** "1" for a report item ZDComposeWebView pads inside its card. */
    val reportType: String? = null,
    /** "1" for an HTML-wrapped fixed-height widget (zdcore's ZDDashWebLayoutProperties key). */
    val htmlWrap: String? = null,
)
