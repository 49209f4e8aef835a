/*
 * Draws an Ask Zia screen: the scaffold wraps the measure form, which gets the loader state, the
 * presenter and a loader-visibility flag read from the share data's UI state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.zoho.dashboards.askZia.ZDAskZiaViewPresenter

@Composable
fun AskZiaContent(
    loaderState: AskZiaState,
    askZia: ZDAskZiaEditShareData,
    modifier: Modifier,
    viewPresenter: ZDAskZiaViewPresenter?
) {
    // With no initial value given, collectAsState needs a StateFlow here, and each new value
    // recomposes this function so the form sees the current flag.
    val shouldShowLoader by LoaderVisibilityFlow(askZia.uiState).collectAsState()

    AskZiaScaffold(askZia = askZia, modifier = modifier) {
        ZDMeasureFormContentForAskZia(
            askZia = askZia,
            loaderState = loaderState,
            viewPresenter = viewPresenter,
            shouldShowLoader = shouldShowLoader,
        )
    }
}
