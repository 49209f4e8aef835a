package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.dashboards.zdfeature.reports.R

/**
 * The actions offered on a long-pressed table cell: copy its text, call the number it holds, or
 * open the image or link it holds. The table state adds only the ones that apply to the cell.
 */
enum class TableMoreOption {
    Copy,
    Call,
    OpenImage,
    OpenLink;

    /** The option's label: the strings the pivot cell menu (ZDPivotCellMoreOptions) gives the same four actions. */
    @Composable
    fun title(): String = stringResource(
        when (this) {
            Copy -> R.string.zd_common_table_action_copy
            Call -> R.string.zd_commom_table_action_call
            OpenImage -> R.string.zd_pivot_table_open_image_option
            OpenLink -> R.string.zd_pivot_table_open_link_option
        }
    )
}
