package unnamed

/**
 * What an avatar shows in place of a picture: the initial letters of a name
 * ([FirstLetterFilter]).
 */
abstract class LetterFilter
