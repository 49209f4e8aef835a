package unnamed

/**
 * What the access-level screen's section list reports back: a permission of a section changed
 * ([onPermissionUpdated]), or a title was picked ([onTitleSelected]).
 */
interface SectionActionListener {
    fun onPermissionUpdated(item: ShareOptionItem, isSwitchON: Boolean)

    fun onTitleSelected(title: String)
}
