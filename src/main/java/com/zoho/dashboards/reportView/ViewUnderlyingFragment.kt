/*
 * Shows a report's underlying data in a full-screen Compose layout with a top bar and a close
 * button. onCreateView reads the report identifiers from the fragment arguments and gets a
 * ViewUnderlyingDataPresenter from this fragment's ViewModelStore through ViewDataFactory. It then
 * copies the remaining arguments onto the presenter and starts the first load. The composed body
 * picks between a loading indicator, an error view and the report table based on the presenter's
 * flags.
 */
package com.zoho.dashboards.reportView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.ErrorUtils
import com.zoho.dashboards.components.CommonErrorView
import com.zoho.dashboards.export.DashboardLoading
import com.zoho.dashboards.reportView.presenter.ViewUnderlyingDataPresenter
import com.zoho.dashboards.reportView.viewHandlers.table.ZDReportTable
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.zadashboards.R
import org.json.JSONObject
import com.zoho.dashboards.components.ZDAppBarButton
import com.zoho.dashboards.components.ZDAppBarButtonData
import unnamed.ExportViewMeta
import androidx.lifecycle.ViewModelProvider
import unnamed.ZDTopBar
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

class ViewUnderlyingFragment : Fragment() {
    lateinit var presenter: ViewUnderlyingDataPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Missing arguments fall back to empty strings, except drillInfo, which falls back to an
        // empty JSON object.
        val dashboardId = arguments?.getString("dashboardId") ?: ""
        val workspaceId = arguments?.getString("workspaceId") ?: ""
        val reportId = arguments?.getString("reportId") ?: ""
        val configId = arguments?.getString("configId") ?: ""
        val drillInfo = arguments?.getString("drillInfo") ?: "{}"
        val vudInfo = arguments?.getString("vudInfo") ?: ""
        // Null only when there are no arguments at all; a missing key in a present Bundle reads as
        // 0.
        val orgId = arguments?.getLong("orgId")

        val viewMeta = ExportViewMeta(
            dashboardId = dashboardId,
            reportId = reportId,
            workspaceId = workspaceId,
            configId = configId,
            drillInfo = drillInfo,
            vud_info = vudInfo,
            orgId = orgId
        )

        // The presenter lives in this fragment's ViewModelStore, so a recreated fragment gets the
        // existing instance. The factory, and with it this viewMeta, is used only when the
        // presenter is first created.
        presenter = ViewModelProvider(
            viewModelStore,
            ViewDataFactory(viewMeta),
            defaultViewModelCreationExtras
        )[ViewUnderlyingDataPresenter::class]
        // Unlike viewMeta, vudCriteria, filterJson and isWidget are reassigned from the arguments
        // on every onCreateView.
        presenter.vudCriteria = arguments?.getString("vudCriteria")

        // A filterJson string that is not valid JSON makes the JSONObject constructor throw, so
        // view creation fails.
        presenter.filterJson = DashboardUtils.toMap(JSONObject(arguments?.getString("filterJson") ?: "{}"))

        presenter.isWidget = arguments?.getBoolean("isWidget") ?: false

        // The data loads once per presenter. A fragment recreated after a configuration change
        // keeps the presenter's existing state instead of reloading.
        if (!presenter.initialLoadStarted) {
            presenter.initialLoadStarted = true
            presenter.loadData()
        }

        return ComposeView(requireContext()).apply {
            setContent {
                DashboardsTheme {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color(AppProperties.reportViewBackgroundColor))
                    ) {
                        // Closing goes through the activity's back dispatcher, so it takes the
                        // same path as the system back action.
                        val onClose: () -> Unit = { activity?.onBackPressedDispatcher?.onBackPressed() }
                        ZDTopBar(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .height(48.dp),
                            title = presenter.title,
                            actions = {
                                ZDAppBarButton(data =
                                    ZDAppBarButtonData(ZDAppBarButtonData.Type.Image,
                                        icon = R.drawable.zd_nav_close_button,
                                        description = "This is Close Button",
                                        onClick = { onClose() },
                                        tag = "closeButton"
                                    )
                                )
                            }
                        )
                        // Branches are checked in order, so loading takes precedence over an
                        // error. The table appears only when table state is present and there is
                        // no error; otherwise the area below the top bar stays empty.
                        when {
                            presenter.showLoadingView -> {
                                DashboardLoading(
                                    Modifier
                                        .weight(1f)
                                        .fillMaxSize()
                                        .wrapContentSize(Alignment.Center)
                                )
                            }

                            presenter.showErrorView -> {
                                // The error type's name is the key used to look up the message
                                // data shown.
                                val errorData =
                                    ErrorUtils.getErrorData(LocalContext.current, presenter.errorType.name)
                                // Its refresh action reruns loadData on the same presenter and
                                // leaves initialLoadStarted unchanged.
                                CommonErrorView(
                                    modifier = Modifier.weight(1f),
                                    data = errorData,
                                    onRefresh = { presenter.loadData() }
                                )
                            }

                            presenter.zdTableReportState.zdTableState != null && presenter.errorType == ZDErrorType.None -> {
                                ZDReportTable(
                                    reportState = presenter.zdTableReportState,
                                    zdAskZiaState = null
                                )
                            }

                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }
    companion object {
        const val TAG = "Underlying Data"
    }
}
