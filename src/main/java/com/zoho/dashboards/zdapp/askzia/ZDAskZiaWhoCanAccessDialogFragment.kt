/*
 * Shows [ShareViewFragment] as a child fragment inside a borderless, undimmed dialog window.
 * onCreateDialog builds the window and sends back presses to the host activity. onCreateView
 * supplies the full-size container, and onViewCreated adds the share fragment to it once, with a
 * copy of the arguments. onStart sizes and places the window each time the dialog starts, using
 * the Ask Zia share-pane width.
 */
package com.zoho.dashboards.zdapp.askzia

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import com.zoho.dashboards.shareview.views.ShareViewFragment
import com.zoho.dashboards.shareview.views.askZiaSharePaneGravity
import com.zoho.dashboards.shareview.views.askZiaSharePaneWidthPx
import com.zoho.dashboards.zdapp.R
import kotlin.math.roundToInt

/**
 * Ask Zia "who can access" dialog: hosts [ShareViewFragment] inside a full-height pane.
 */
class ZDAskZiaWhoCanAccessDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ComponentDialog(requireContext(), 0).apply {
            requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            // The callback is tied to this fragment's lifecycle and is always enabled, so it takes
            // the back press instead of the dialog's default cancel and passes it to the
            // activity's dispatcher.
            onBackPressedDispatcher.addCallback(
                owner = this@ZDAskZiaWhoCanAccessDialogFragment,
                onBackPressedCallback = object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                },
            )
        }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?,
    ): android.view.View {
        val root = FrameLayout(requireContext()).apply {
            id = R.id.zd_ask_zia_who_can_access_container
            layoutParams = android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
        val owner = requireActivity()
        // Views under this root that look up the back-pressed dispatcher owner from the view tree
        // find the activity, which matches how the dialog forwards back presses.
        root.setTag(
            com.zoho.zadashboards.R.id.view_tree_on_back_pressed_dispatcher_owner,
            owner,
        )
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { w ->
            w.setBackgroundDrawableResource(android.R.color.transparent)
            w.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            WindowCompat.setDecorFitsSystemWindows(w, false)
            val dm = resources.displayMetrics
            val screenWidthDp = resources.configuration.screenWidthDp
            // Converts the window width to pixels: for example, 400 dp at density 2.75 gives 1100
            // px.
            val screenWidthPx = (screenWidthDp * dm.density).roundToInt()
            val width =
                askZiaSharePaneWidthPx(
                    isAskZiaLaunch = true,
                    windowWidthDp = screenWidthDp,
                    windowWidthPx = screenWidthPx,
                )
            w.setLayout(width, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
            // A narrower pane is placed with the share-pane gravity, and not-touch-modal lets
            // touches outside the pane reach the undimmed window behind it.
            if (width != android.view.WindowManager.LayoutParams.MATCH_PARENT) {
                w.setGravity(askZiaSharePaneGravity())
                w.addFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            }
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, the child manager restores the share fragment under this tag, so
        // adding it again would create a duplicate.
        if (childFragmentManager.findFragmentByTag(TAG_SHARE) != null) return
        val share = childFragmentManager.fragmentFactory.instantiate(
            requireContext().classLoader,
            ShareViewFragment::class.java.name,
        )
        // The new Bundle means the child does not share this fragment's arguments object. Null
        // arguments leave the child with none.
        share.arguments = arguments?.let { Bundle(it) }
        childFragmentManager.beginTransaction()
            .add(R.id.zd_ask_zia_who_can_access_container, share, TAG_SHARE)
            .commit()
    }

    companion object {
        const val TAG = "ZDAskZiaWhoCanAccessDialog"
        private const val TAG_SHARE = "ShareFragment"
    }
}
