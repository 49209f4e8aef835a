package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The "complexQueryOutput" of an Ask Zia answer whose queryType is COMPLEX_QUERY, as ReportHandler decodes it: its
 * [items], each an insight list ("insight": [Insight] entries) or an HTML text ("html", [Item.isFormatted] when the
 * HTML is to be shown formatted).
 */
@Serializable
class ComplexQueryOutput(val items: List<Item>) {
    @Serializable
    class Item(val type: String, val value: JsonElement? = null, val isFormatted: Boolean? = null)

    /** One entry of an "insight" item's array: the insight's text (a token list or a plain string, as parseTokenList reads). */
    @Serializable
    class Insight(val text: JsonElement? = null)
}
