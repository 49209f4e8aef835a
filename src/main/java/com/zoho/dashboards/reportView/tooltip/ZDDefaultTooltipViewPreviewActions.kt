package com.zoho.dashboards.reportView.tooltip

/**
 * Actions used by the tooltip preview; every call falls back to the interface defaults.
 */
class ZDDefaultTooltipViewPreviewActions : ZDTooltipViewActions
