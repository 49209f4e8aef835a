package unnamed

/**
 * An icon the design kit draws: one of its named icons (chevrons, arrows, close, done, search,
 * home actions ...) or any drawable resource ([DrawableIcon]).
 */
sealed interface IconSpec
