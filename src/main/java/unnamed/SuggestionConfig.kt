package unnamed

/** The query box controller that owns an [EmailTextParser] (SuggestionController builds its parser with itself). */
typealias SuggestionConfig = SuggestionController
