/*
 * Declares a DashboardViewProtocol implementation with no body of its own.
 */
package com.zoho.dashboards.dashboardView.view

internal class DestroyViewProtocol : DashboardViewProtocol
