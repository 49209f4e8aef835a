/*
 * Compose previews of the contacts screen inside ShareTheme, with no-op callbacks. One preview
 * shows a filled list of sections, and the other sets isLoading on the screen state.
 * previewContactSections builds the sample list and previewItems builds the plain contacts that go
 * in it.
 */
package com.zoho.dashboards.zdfeature.share.ui

// Moved unchanged out of ZDShareContactsScreen.kt (uncalled @Preview): nothing calls
// them; they name ShareTheme, which no file has, and a section's isLoading, which the tree's ContactSection does not have.

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import unnamed.ContactGroup
import unnamed.ContactSection
import unnamed.ShareScreenState
import unnamed.ShareTheme
import unnamed.ZDShareSearchItem

@Preview
@Composable
private fun ZDShareContactsScreenPreview() {
    ShareTheme {
        ZDShareContactsScreen(
            state = ShareScreenState(visibleContactSections = previewContactSections()),
            onAction = {},
            onBack = {},
            onSectionProviderClick = {},
        )
    }
}

@Preview
@Composable
private fun ZDShareContactsScreenLoadingPreview() {
    ShareTheme {
        ZDShareContactsScreen(
            state = ShareScreenState(isLoading = true),
            onAction = {},
            onBack = {},
            onSectionProviderClick = {},
        )
    }
}

/**
 * Six sections cover each case: loaded with contacts, loading with none, and loaded but empty
 * (Groups). Organization appears twice, which shows how repeated providers are drawn.
 */
internal fun previewContactSections(): List<ContactSection> {
    return listOf(
        ContactSection(
            provider = ContactGroup.Shared,
            contacts = previewItems("Aaron Cole", "Bella Fox"),
            isLoading = false,
        ),
        ContactSection(
            provider = ContactGroup.Organization,
            contacts = previewItems("Cara Diaz", "Drew Hall", "Elle Ito"),
            isLoading = false,
        ),
        ContactSection(
            provider = ContactGroup.Google,
            contacts = emptyList(),
            isLoading = true,
        ),
        ContactSection(
            provider = ContactGroup.Office365,
            contacts = emptyList(),
            isLoading = true,
        ),
        ContactSection(
            provider = ContactGroup.Groups,
            contacts = emptyList(),
            isLoading = false,
        ),
        ContactSection(
            provider = ContactGroup.Organization,
            contacts = previewItems("Finn Grey", "Gia Hunt"),
            isLoading = false,
        ),
    )
}

/**
 * Ids are numbered from zero within each call. For example, "Aaron Cole" and "Cara Diaz" are both
 * "preview-0", and the ids are unique only inside one section. Every item has isGroup set to
 * false.
 */
private fun previewItems(vararg names: String): List<ZDShareSearchItem> {
    return names.mapIndexed { index, name ->
        ZDShareSearchItem(
            name = name,
            id = "preview-$index",
            isGroup = false,
        )
    }
}
