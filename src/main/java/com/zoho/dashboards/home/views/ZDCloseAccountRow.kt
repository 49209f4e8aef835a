/*
 * Renders a full-width, tappable profile row with the close-account icon and label. A tap passes
 * the held Context to the shared state's closeAccount, so the row keeps no state of its own.
 */
package com.zoho.dashboards.home.views

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.R
import com.zoho.dashboards.common.ZDIconListItem
import com.zoho.dashboards.components.zdClickable

internal class ZDCloseAccountRow(

    private val state: ZDUserProfileViewState,
    private val context: Context

) {

    @Composable
    operator fun invoke() {

        // This is only a lower bound, since heightIn lets the row grow past 48 dp when the label
        // wraps or the text is scaled up.
        val minHeight = 48.dp

        ZDIconListItem(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(minHeight)
                .zdClickable(onClick = { state.closeAccount(context) }),
            icon = R.drawable.zd_close_account_icon_light,
            text = R.string.settingsView_close_account_label,
        )

    }

}
