/*
 * Compose previews of the contacts-provider screen in ZDTheme, with no-op callbacks. One preview
 * shows a single section holding one sample contact. The other passes a default ShareScreenState
 * to show the screen with no sections.
 */
package com.zoho.dashboards.zdfeature.share.ui

// Moved unchanged out of ZDShareContactsProviderScreen.kt (uncalled @Preview): nothing calls
// them; they name ProviderType.PHONE_CONTACTS, a provider the tree's ProviderType does not have.

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import unnamed.ContactItem
import unnamed.ContactSection
import unnamed.ProviderType
import unnamed.ShareScreenState
import unnamed.ZDTheme

@Preview
@Composable
private fun ZDShareContactsProviderScreenPreview() {
    ZDTheme {
        // The same provider value is passed both as the section's provider and as the screen's
        // provider, so the sample section is the one this screen lists.
        ZDShareContactsProviderScreen(
            state = ShareScreenState(
                visibleContactSections = listOf(
                    ContactSection(
                        provider = ProviderType.PHONE_CONTACTS,
                        contacts = listOf(
                            ContactItem(name = "Sample Contact", id = "sample.contact@example.com")
                        )
                    )
                )
            ),
            provider = ProviderType.PHONE_CONTACTS,
            onBack = {},
            onContactPicked = {}
        )
    }
}

@Preview
@Composable
private fun ZDShareContactsProviderScreenEmptyPreview() {
    ZDTheme {
        ZDShareContactsProviderScreen(
            state = ShareScreenState(),
            provider = ProviderType.PHONE_CONTACTS,
            onBack = {},
            onContactPicked = {}
        )
    }
}
