package unnamed

/**
 * A skill Ask Zia offers (actions, create visualisation, help), each with the items it lists
 * under its header.
 */
abstract class AskZiaSkill {
    /** The items the skill lists. */
    abstract val values: List<*>

    /** The same items, for callers that read them as entries. */
    open fun entries(): List<*> = values

    /** The same items, for callers that read them as items. */
    open fun items(): List<*> = values
}
