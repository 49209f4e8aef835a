package unnamed

import com.zoho.zdcore.share.datamodals.AccessOptions
import com.zoho.zdcore.share.datamodals.SharedViewType

/**
 * The kind of view a share sheet shares; its permission options are those the matching
 * [SharedViewType] offers.
 */
enum class ShareResourceType(private val viewType: SharedViewType) {
    Report(SharedViewType.Report),
    Dashboard(SharedViewType.Dashboard);

    /** Every permission a share of this kind can grant: read, write, import and share options, in that order. */
    fun permissionOptions(): List<AccessOptions> =
        viewType.readOptions + viewType.writeOption + viewType.importOptions + viewType.shareOptions
}
