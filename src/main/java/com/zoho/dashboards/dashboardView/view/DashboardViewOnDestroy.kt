package com.zoho.dashboards.dashboardView.view

/**
 * The presenter's view once the dashboard screen is destroyed: every call is answered by the
 * protocol's defaults, so late presenter callbacks reach no destroyed view.
 */
class DashboardViewOnDestroy : DashboardViewProtocol
