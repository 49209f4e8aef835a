/*
 * ContentBlock holding a values list whose elements may be of any type or null.
 */
package unnamed

data class ZDAskZiaCreateVisualisationSkill(
    override val values: List<Any?>
) : ContentBlock()
