package unnamed

/** A token of a widget label's text (token, token type, alt token): [TokenItem], under the name the label parser uses. */
typealias DateToken = TokenItem
