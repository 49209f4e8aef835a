package unnamed

/**
 * One row of the home screen's organization picker: every organization at once ([All]) or one
 * [Organization] ([Specific]).
 */
sealed interface OrgSelectionItem {
    /** All organizations: picking it clears the organization filter. */
    object All : OrgSelectionItem

    /** One organization of the user's. */
    data class Specific(val org: Organization) : OrgSelectionItem
}
