/*
 * Shows one provider's contacts in a full-size column: a back icon button, then a lazy list of
 * that provider's contacts taken from the state's visible sections. Tapping a row passes its
 * contact to onContactPicked, and the back button calls onBack. The contactsFor extension picks
 * only the first section whose provider matches.
 */
package com.zoho.dashboards.zdfeature.share.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.share.R
import unnamed.BackArrowIcon
import unnamed.ContactItem
import unnamed.ContactSection
import unnamed.ListItemRow
import unnamed.ZDListItemTrailing as ListItemTrailing
import unnamed.ProviderType
import unnamed.ShareScreenState
import unnamed.ZDIconButton

/**
 * One provider's contacts screen: a back button above the list of that provider's contacts.
 */
@Composable
fun ZDShareContactsProviderScreen(
    modifier: Modifier = Modifier,
    state: ShareScreenState,
    provider: ProviderType,
    onBack: () -> Unit,
    onContactPicked: (ContactItem) -> Unit
) {
    // If no visible section matches the provider, this is empty and only the back button is shown.
    val contacts = state.visibleContactSections.contactsFor(provider)
    Column(modifier = modifier.fillMaxSize()) {
        ProviderBackRow(onBack = onBack)
        // Column measures its children in order, so the list gets the height left below the back
        // row.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Compose requires keys to be unique within the list, so contacts must have distinct
            // ids.
            items(contacts, key = { it.id }) { item ->
                // A contact without a name is shown by its id.
                val displayTitle = item.name.ifBlank { item.id }
                ListItemRow(
                    title = displayTitle,
                    trailing = ListItemTrailing.Chevron.toTrailingContent(),
                    onRowClick = { onContactPicked(item) }
                )
            }
        }
    }
}

@Composable
private fun ProviderBackRow(onBack: () -> Unit) {
    // The test tag lets UI tests find this button.
    ZDIconButton(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).size(40.dp),
        onClick = onBack,
        icon = BackArrowIcon,
        testTag = "zd_share_contacts_provider_back",
        contentDescription = stringResource(R.string.zd_share_contacts_provider_back_description)
    )
}

/**
 * The contacts of the first section that belongs to [provider], or an empty list if there is none.
 */
fun List<ContactSection>.contactsFor(provider: ProviderType): List<ContactItem> =
    firstOrNull { it.provider == provider }?.contacts ?: emptyList()
