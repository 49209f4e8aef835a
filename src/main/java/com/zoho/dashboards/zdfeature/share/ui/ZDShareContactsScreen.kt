/*
 * Builds the contacts screen of a share flow: a back button, a search field, and either a centred
 * spinner or one card per visible contact section. When the screen enters composition it sends
 * LoadContactsAction through onAction. Each keystroke sends SearchContactsKey with the new text
 * through the same callback. The field is re-synced whenever state.contactsSearchQuery changes.
 * Tapping a card hands that section's provider to onSectionProviderClick, and labelRes maps each
 * provider to the name shown in the card title.
 */
package com.zoho.dashboards.zdfeature.share.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.share.R
import unnamed.BackIcon
import unnamed.ContactGroup
import unnamed.ContactSection
import unnamed.ContactSectionIcon
import unnamed.ConfigAction as ShareItem
import unnamed.LoadContactsAction
import unnamed.ShareScreenState
import unnamed.SearchContactsKey
import unnamed.rememberTextState
import unnamed.SearchBarWithCancel
import unnamed.ZDIconButton
import unnamed.ListItemRow

@Composable
private fun ContactSectionCard(
    section: ContactSection,
    onProviderClick: () -> Unit,
) {
    // The provider's name and the section size both go into one format string, so a section with 3
    // contacts yields a title built from that name and 3.
    val label = stringResource(section.provider.labelRes())
    val countText = stringResource(
        R.string.zd_share_contact_section_count_format,
        label,
        section.contacts.size,
    )

    // Clipping to a 32dp rounded shape gives whatever the single row draws the card's rounded
    // outline.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(32.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ListItemRow(
            title = countText,
            leadingIcon = ContactSectionIcon,
            onClick = onProviderClick,
        )
    }
}

@Composable
private fun ContactSectionCards(
    visibleSections: List<ContactSection>,
    onSectionProviderClick: (ContactGroup) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Sections are drawn in list order, and an empty list leaves only the padded column. Each
        // click lambda captures its own section, so the provider reported always belongs to the
        // card that was tapped.
        visibleSections.forEach { section ->
            ContactSectionCard(
                section = section,
                onProviderClick = { onSectionProviderClick(section.provider) },
            )
        }
    }
}

@Composable
private fun ContactsBackRow(onBack: () -> Unit) {
    val backDescription = stringResource(R.string.zd_share_contacts_back_description)
    // The fixed testTag lets UI tests find this button.
    ZDIconButton(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .size(40.dp),
        onClick = onBack,
        icon = BackIcon,
        testTag = "zd_share_contacts_back",
        contentDescription = backDescription,
    )
}

@Composable
private fun ContactsLoadingIndicator() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun ContactsSearchField(
    query: String,
    onAction: (ShareItem) -> Unit,
) {
    // The field keeps its own text state, seeded from the incoming query, so typing does not wait
    // for a round trip through the screen state.
    val searchFieldState = rememberTextState(query)

    // Keep the field in sync when the query changes from outside.
    androidx.compose.runtime.LaunchedEffect(query) {
        // The equality guard skips the write when the text already matches. For example, typing
        // "ab" reports "ab", and when the state sends "ab" back, nothing changes.
        if (searchFieldState.text != query) {
            searchFieldState.updateText(query)
        }
    }

    SearchBarWithCancel(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        text = searchFieldState,
        onQueryChange = { value: String ->
            searchFieldState.updateText(value)
            onAction(SearchContactsKey(value))
        },
        placeholder = stringResource(R.string.zd_share_search_contacts_hint),
    )
}

@Composable
fun ZDShareContactsScreen(
    modifier: Modifier = Modifier,
    state: ShareScreenState,
    onAction: (ShareItem) -> Unit,
    onBack: () -> Unit,
    onSectionProviderClick: (ContactGroup) -> Unit,
) {
    // Keying on Unit runs this once each time the screen enters composition, not on every
    // recomposition.
    androidx.compose.runtime.LaunchedEffect(Unit) {
        onAction(LoadContactsAction)
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        ContactsBackRow(onBack = onBack)
        ContactsSearchField(query = state.contactsSearchQuery, onAction = onAction)
        // Only the section list is swapped for the spinner, so the back button and search field
        // stay usable while loading.
        if (state.isLoading) {
            ContactsLoadingIndicator()
        } else {
            ContactSectionCards(
                visibleSections = state.visibleContactSections,
                onSectionProviderClick = onSectionProviderClick,
            )
        }
    }
}

/**
 * The when has no else branch, so it compiles only while it covers every ContactGroup value.
 */
fun ContactGroup.labelRes(): Int {
    return when (this) {
        ContactGroup.Shared -> R.string.zd_share_provider_shared_contacts
        ContactGroup.Google -> R.string.zd_share_provider_google_contacts
        ContactGroup.Office365 -> R.string.zd_share_provider_office365_contacts
        ContactGroup.Groups -> R.string.zd_share_provider_groups
        ContactGroup.Organization -> R.string.zd_share_provider_organization_contacts
        ContactGroup.Zylker -> R.string.zd_share_provider_zylker_contacts
    }
}
