/*
 * Defers one of four fixed calls until run() executes. kind chooses the call, and the five
 * captured arguments are cast to the types that call needs.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.zoho.dashboards.askZia.ChartRenderer
import com.zoho.dashboards.askZia.`ChartRenderer$getMapView$2`
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.dashboardView.new_.ZDashViewHolder
import com.zoho.dashboards.dashboardView.new_.ZDashWebProvider
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.filters.ZDFilterData
import com.zoho.dashboards.databinding.DashboardMapViewBinding
import kotlin.jvm.internal.Ref

/**
 * [Runnable] that runs one of several deferred actions selected by [kind],
 * handing it the captured arguments.
 */
public class DispatchRunnable(
  arg0: Object?,
  arg1: Object?,
  arg2: Object?,
  arg3: Object?,
  arg4: Object?,
  kind: Int,
) : Runnable {
  /**
   * 0, 1 and 2 select named branches; any other value, not only 3, takes the filter-view update.
   */
  @JvmField
  public val kind: Int = kind

  @JvmField
  public val arg0: Object? = arg0

  @JvmField
  public val arg1: Object? = arg1

  @JvmField
  public val arg2: Object? = arg2

  @JvmField
  public val arg3: Object? = arg3

  @JvmField
  public val arg4: Object? = arg4

  /**
   * Casts happen only here. A mismatched argument, or a null where a non-null type is expected,
   * therefore throws when run() executes, not at construction.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun run() {
    when (kind) {
      0 -> `ChartRenderer$getMapView$2`.a(arg0 as ChartRenderer, arg1 as Ref.ObjectRef<*>,
          arg2 as ReportDataModal, arg3 as DashboardMapViewBinding, arg4 as ReportProperties)
      // kind 1 needs arg3 to be a HostActivity for its window. It computes dark mode for the
      // status and navigation bar styles separately from the view's resources.
      1 -> {
        val setup = arg0 as EdgeToEdgeSetup
        val statusBarStyle = arg1 as SystemBarAppearance
        val navigationBarStyle = arg2 as SystemBarAppearance
        val activity: Activity = arg3 as HostActivity
        val view = arg4 as View
        val window = activity.window
        val statusBarIsDark = statusBarStyle.detectDarkMode(view.resources)
        setup.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark,
            navigationBarStyle.detectDarkMode(view.resources))
      }
      2 -> SessionHelperFunctions.Companion.handleSessionResult(arg0 as String, arg1 as String,
          arg2 as String, arg3 as Activity, arg4 as Function2<Any?, Any?, Unit>)
      else -> ZDashViewHolder.updateFilterView(arg0 as ComposeView, arg1 as ZDashViewHolder,
          arg2 as ZDFilterData, arg3 as ZDashWebProvider, arg4 as FilterViewState)
    }
  }
}
