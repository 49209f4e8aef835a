package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.zoho.dashboards.reportView.tooltip.ZDTooltipEntry

/**
 * One of the tooltip's three pending-toggle maps (enabled, disabled, threshold entries keyed by tooltipIndex) that
 * ZDTooltipView's default mode remembers and hands to its lazy row/column content.
 */
typealias TooltipValueState = SnapshotStateMap<Int, ZDTooltipEntry>
