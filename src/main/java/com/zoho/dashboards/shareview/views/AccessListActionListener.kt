/*
 * Handles taps in the access list. Selecting a row opens advanced settings for that row's url.
 * Toggling a switch builds updated permissions through AccessLevelUtils, reports them to the
 * caller and rebuilds the section list from those new permissions.
 */
package com.zoho.dashboards.shareview.views

import com.zoho.dashboards.shareview.AccessLevelUtils
import unnamed.ListActionListener
import unnamed.ListItem
import androidx.compose.runtime.MutableState
import unnamed.ShareDetails
import unnamed.UserPermissions

internal class AccessListActionListener(
    private val openAdvancedSettings: (String) -> Unit,
    private val userPermissions: UserPermissions,
    private val onPermissionChange: (UserPermissions) -> Unit,
    private val viewDetailsForShare: ShareDetails,
    private val isForURL: Boolean,
    private val sectionsState: MutableState<ArrayList<Pair<String, List<ListItem>>>>
) : ListActionListener {


    override fun onListItemSelection(item: ListItem) {
        openAdvancedSettings(item.url)
    }

    override fun onListSwitchItemToggle(item: ListItem, isSwitchON: Boolean) {

        val userPermissionsInToggle =
            AccessLevelUtils.updatePermission(item, userPermissions, isSwitchON)
        onPermissionChange(userPermissionsInToggle)

        // Sections are built from the freshly updated permissions, so the rows show the switch
        // state the user just set.
        val sections: ArrayList<Pair<String, List<ListItem>>> =
            AccessLevelUtils.getSections(viewDetailsForShare, userPermissionsInToggle, isForURL)

        // Assigning a new list to the Compose state is what makes the access list recompose with
        // the rebuilt sections.
        sectionsState.value = sections

    }
}
