package unnamed

/** What a filter chip shows at its start: [LetterFilter] under the name FilterChip uses. */
typealias ChipAvatar = LetterFilter
