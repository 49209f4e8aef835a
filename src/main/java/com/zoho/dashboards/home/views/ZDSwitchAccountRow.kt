/*
 * Renders the full-width switch-account list row. A tap calls openSwitchAccountView on the shared
 * profile state through a method reference, so navigation stays in that state object.
 */
package com.zoho.dashboards.home.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.R
import com.zoho.dashboards.common.ZDIconListItem
import com.zoho.dashboards.components.zdClickable

internal class ZDSwitchAccountRow(

    private val state: ZDUserProfileViewState

){

    @Composable
    operator fun invoke() {

        // Only a lower bound, so the row may grow past 48 dp with larger text.
        val minHeight = 48.dp

        ZDIconListItem(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(minHeight)
                .zdClickable(onClick = state::openSwitchAccountView),
            icon = R.drawable.zd_switch_account_icon,
            text = R.string.zd_switch_account,
        )

    }

}
