package unnamed

/**
 * One token of an Ask Zia query typed with "@" mentions: [ZDAskZiaQueryTextFormat.type] is "email" for a mention (its
 * value is the mentioned field, serialized, or its id/alias) or "text" for a plain word or a delimiter (its value is the
 * text). The same shape as the query's text format chip, so it is that class (the request's mentionTextFormat).
 */
typealias EmailToken = ZDAskZiaQueryTextFormat
