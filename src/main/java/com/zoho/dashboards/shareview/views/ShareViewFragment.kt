/*
 * Builds the share screen as a Compose view hosted in a fragment. onCreateView reads identifiers
 * and flags from the fragment arguments, with missing strings becoming empty and missing booleans
 * false. It fetches a ShareViewPresenter from the fragment's viewModelStore, so the presenter and
 * its loaded data outlive view recreation. It then hands that presenter to composeShareContent,
 * which draws ShareView plus an error popup and a confirmation alert driven by presenter fields.
 * For Ask Zia launches, the view's size and side come from helpers in ShareViewFragmentKt, and the
 * content is padded clear of the system bars.
 */
package com.zoho.dashboards.shareview.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zoho.dashboards.components.ZDConfirmationAlert
import com.zoho.dashboards.components.ZDPopupError
import com.zoho.dashboards.shareview.ShareViewPresenter
import com.zoho.zdcore.share.datamodals.ViewMeta
import kotlin.math.roundToInt

class ShareViewFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val workspaceId = arguments?.getString("workspaceId") ?: ""
        val dashboardId = arguments?.getString("dashboardId") ?: ""
        val orgId = arguments?.getString("orgId") ?: ""
        val viewName = arguments?.getString("viewName") ?: ""
        // ViewMeta receives its values positionally, with dashboardId first and workspaceId
        // second, which is not the order they were read in above.
        val args = ViewMeta(dashboardId, workspaceId, orgId, viewName)
        // ViewModelProvider calls the factory only when the store has no ShareViewPresenter yet.
        // On recreation the existing presenter is returned and this ViewMeta goes unused.
        val viewModelFactory = MyShareViewModelFactory(args)
        val presenter = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
            .get(ShareViewPresenter::class.java)

        // These two fields are reassigned on every onCreateView, unlike the guarded load below.
        // Absent keys give an empty string and false.
        presenter.shareToMailId = arguments?.getString("shareMailId") ?: ""
        presenter.isFromComments = arguments?.getBoolean("isFromComments") == true
        // Data loads once per presenter. On recreation the presenter kept in this fragment's
        // viewModelStore already holds it, so loading again is skipped.
        if(!presenter.initialLoadStarted) {
            presenter.initialLoadStarted = true
            presenter.loadInitialShareData()
        }
        // The flag is only ever raised here. A false argument never clears a value that is already
        // set.
        val shouldOpenWhoCanAccessView = arguments?.getBoolean("OPEN_WHO_CAN_ACCESS_VIEW", false) == true
        if (shouldOpenWhoCanAccessView && !presenter.openWhoCanAccessViewAfterFetch) {
            presenter.openWhoCanAccessViewAfterFetch = true
        }

        val view = ComposeView(requireContext()).apply {

            // The composition is disposed with the fragment's view lifecycle rather than the
            // fragment itself, matching how the view is rebuilt while the presenter lives on.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            // When launched from Ask Zia, the share pane takes half the screen width on wide screens.
            val isFromAskZia = arguments?.getBoolean("isFromAskZia") == true

            if (isFromAskZia) {

                val configuration = resources.configuration

                val screenWidthDp = configuration.screenWidthDp
                // For example, 800 dp at density 2.0 gives 1600 px, which the helper halves to 800
                // px. Below 600 dp it returns -1, which is MATCH_PARENT, so the pane fills the
                // width.
                val screenWidthPx = (screenWidthDp * resources.displayMetrics.density).roundToInt()

                val width =
                    askZiaSharePaneWidthPx(
                        isAskZiaLaunch = true,
                        windowWidthDp = screenWidthDp,
                        windowWidthPx = screenWidthPx
                    )

                // Layout params are set only in this branch. Other launches keep whatever the
                // container assigns.
                layoutParams = FrameLayout.LayoutParams(
                    width,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    askZiaSharePaneGravity()
                )
            }

            setContent {
                composeShareContent(
                    isFromAskZia = isFromAskZia,
                    fragment = this@ShareViewFragment,
                    presenter = presenter
                )
            }
        }

        return view
    }

    @Composable
    private fun composeShareContent(
        isFromAskZia: Boolean,
        fragment: ShareViewFragment,
        presenter: ShareViewPresenter
    ) {
        // The activity is null once the fragment is detached. In that case the Box below stays
        // empty.
        val activity = fragment.activity

        // Keep the pane clear of the system bars when launched from Ask Zia.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (isFromAskZia) Modifier.windowInsetsPadding(WindowInsets.systemBars) else Modifier
                )
        ) {
            if (activity != null) {
                // Both ShareView flags receive the Ask Zia value, so detailed-view and sharing
                // mode always switch together here.
                ShareView(
                    presenter = presenter,
                    activity = activity,
                    isFromAskZia = isFromAskZia,
                    isFromFragment = isFromAskZia
                )

                // The popup shows while the message is non-empty. Its dismiss callback empties the
                // message, which is what removes it.
                if (presenter.errorMessage.isNotEmpty()) {
                    ZDPopupError(
                        s = presenter.errorMessage,
                        function = {
                            presenter.errorMessage = ""
                        }
                    )
                }

                // The confirmation alert is drawn only while alertViewData is non-null.
                presenter.alertViewData?.let {
                    ZDConfirmationAlert(it)
                }
            }
        }
    }

    companion object {
        const val Fragment_TAG = "ShareFragment"
    }
}
