/*
 * Builds the profile screen's top app bar: a full-width bar at least 48 dp tall, titled from a
 * string resource, whose navigation action is taken from the shared profile state.
 */
package com.zoho.dashboards.home.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.components.ZDAppBarButtonData
import unnamed.ZDTopAppBar
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.ui.theme.textColor

internal class ZDUserProfileViewTitleBar(

    private val state: ZDUserProfileViewState,

) {

    @Composable
    operator fun invoke() {

        // This is a minimum, so the bar may grow taller than 48 dp.
        val titleBarHeight = 48.dp

        ZDTopAppBar(

            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = titleBarHeight),

            title = stringResource(id = R.string.zd_profile_view_title),

            // Back button is shown only when the state asks for it
            onNavigationClick = if (state.showProfileViewBackIcon.value) {

                // The flag is read while composing, so this choice of handler holds until the bar
                // composes again.
                state::onProfileViewBackButtonPressed

            } else {

                null

            }

        )

    }

}
