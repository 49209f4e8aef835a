package unnamed

import kotlinx.serialization.Serializable

/**
 * The value card of a prepared widget (the chart JSON's "textCard"): the [title] and [value], the top and bottom
 * captions with the flags that show them, whether the trend arrow slot is shown, and the positive/negative trend icon
 * types (the up arrow is drawn when [positiveIconType] is set, else the down arrow when [negativeIconType] is).
 */
@Serializable
data class TextCard(
    val title: String?,
    val value: String?,
    val topText: String?,
    val bottomText: String?,
    val isArrowEnabled: Boolean,
    val isTopTextEnabled: Boolean,
    val isBottomTextEnabled: Boolean,
    val positiveIconType: Int?,
    val negativeIconType: Int?,
)
