package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The host app's own composables that the Ask Zia screens draw: the report loading view and a contact's avatar. */
interface AskZiaViewProvider {
    @Composable
    fun ZDReportLoadingView(modifier: Modifier)

    @Composable
    fun ZDUserProfileImageView(modifier: Modifier, userData: ZDContactModel)
}
