/*
 * Pairs an InputMode with a content description and segment type, making it usable as a
 * ZDSegmentedOption.
 */
package com.zoho.dashboards.zdfeature.reports.components

import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDSegmentedOption

internal data class ColorInputOption(
    override val option: InputMode,
    override val contentDescription: String,
    override val type: ZDSegmentedOption.Type
) : ZDSegmentedOption<InputMode>
