package unnamed

/**
 * The alternative values of an insight's token, shown as a list in a tooltip dialog when the token
 * is tapped. [listType] is the token's ALT_TOKEN_STYLE ("ORDERED_LIST", "UNORDERED_LIST" or "NONE"),
 * [items] its ALT_TOKEN_VALUES.
 */
data class TooltipData(val listType: String, val items: List<String>)
