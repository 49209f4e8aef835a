/*
 * Supplies the values list of the base skill type as its only data.
 */
package unnamed

data class ZDAskZiaCreateVisualisationSkill(
    override val values: List<String>
) : AskZiaSkill()
