package unnamed

/**
 * Where a widget's image stands beside its value: at the top, right, bottom or centre (the
 * centre position reserves room on the left).
 */
sealed class ImagePosition

object ImagePositionTop : ImagePosition()

object ImagePositionRight : ImagePosition()
