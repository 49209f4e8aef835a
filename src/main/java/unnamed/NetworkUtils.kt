package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Helpers around the app's network results; [AlertBanner] shows a request's outcome. */
object NetworkUtils {
    /**
     * The alert banner of the notification inbox (a request's success or failure, or the inbox
     * prompt): [ZDAlertBanner] with [title] as its message; a null title hides it.
     */
    @Composable
    fun AlertBanner(
        modifier: Modifier = Modifier,
        title: String?,
        style: ZDBannerStyle,
        onAction: () -> Unit,
    ) {
        ZDAlertBanner(modifier, title, style, onAction)
    }
}
