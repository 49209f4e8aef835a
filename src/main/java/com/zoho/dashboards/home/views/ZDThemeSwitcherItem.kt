/*
 * Wraps the theme switcher as a full-width lazy list item and forwards each chosen theme to the
 * shared state's onThemeSelected.
 */
package com.zoho.dashboards.home.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ZDThemeSwitcherItem(

    private val state: ZDUserProfileViewState,

) {

    @Composable
    fun LazyItemScope.Content() {

        ZDThemeSwitcherView(modifier = Modifier.fillMaxWidth()) {

            selectedTheme -> state.onThemeSelected(selectedTheme)

        }

    }
}
