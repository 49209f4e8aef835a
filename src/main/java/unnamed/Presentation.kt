package unnamed

/**
 * One suggestion row under the Ask Zia query box (its display text and the query tokens it puts in the
 * box when picked): [SuggestionListItem], under the name the query box controller uses.
 */
typealias Presentation = SuggestionListItem
