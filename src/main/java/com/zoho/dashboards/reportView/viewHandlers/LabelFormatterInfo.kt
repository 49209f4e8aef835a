package com.zoho.dashboards.reportView.viewHandlers

import com.zoho.dashboards.dataModals.ValuesFormatter

/**
 * Bundles a numeric value with the optional formatter used to render it as a label.
 */
class LabelFormatterInfo(val value :Double, val formatter :ValuesFormatter?)
