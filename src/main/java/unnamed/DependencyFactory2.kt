package unnamed

import com.zoho.dashboards.zdapp.whatsnew.doNothing
import com.zoho.dashboards.zdfeature.filter.ui.unitNoOp
import com.zoho.dashboards.zdfeature.home.trash.ui.dependentDataPresentDialogNoOp
import com.zoho.dashboards.zdfeature.home.trash.ui.dependentDeleteDialogNoOp
import com.zoho.dashboards.zdfeature.home.workspace.ui.emptyFilterAction
import com.zoho.dashboards.zdfeature.home.workspace.ui.emptySearchAction
import com.zoho.dashboards.zdfeature.home.workspace.ui.emptySortAction
import com.zoho.dashboards.zdfeature.home.workspace.ui.emptyTopBarAction
import com.zoho.dashboards.zdfeature.reports.pivot.configs.noOpCallback
import com.zoho.zdcore.modals.DashboardListMeta
import com.zoho.zdcore.modals.FavouriteList
import com.zoho.zdcore.modals.Workspace
import com.zoho.zdcore.modals.WorkspaceViews
import com.zoho.zdcore.modals.SerializableModal
import com.zoho.zdcore.zddatabase.ZDUserDatabase_Impl

/**
 * Maps a kind number to a factory result; each invoke builds a new object.
 */
internal class DependencyFactory2(val kind: Int) : () -> Any {

    // Lazy DAO provider of the user database; the database itself is not kept.
    constructor(database: ZDUserDatabase_Impl) : this(6)

    /**
     * Kinds outside 0..28, including negative ones, fall through to the else branch.
     */
    override fun invoke(): Any = when (kind) {
        // Kind 0 pairs EntryKeySerializer keys with EntryValueSerializer values.
        0 -> KeyValueSerializer(EntryKeySerializer, EntryValueSerializer, 1)
        1 -> ElementListSerializer(ListedModel.serializer(), 0)
        2 -> ElementListSerializer(SharedKeySerializer, 0)
        3 -> ElementListSerializer(SharedKeySerializer, 0)
        4 -> dependentDeleteDialogNoOp()
        5 -> dependentDataPresentDialogNoOp()
        // The database passed to the secondary constructor is not used here; a new DAO is created
        // on every call.
        6 -> ZDViewsDao_Impl()
        7 -> unitNoOp()
        8 -> ResponseModel.serializer()
        // The subclass array and the serializer array are paired by index, so both must stay in
        // the same order.
        9 -> SealedTypeSerializer(
            "com.zoho.zdcore.modals.ZDViewMeta",
            SerializableModal::class,
            arrayOf(DashboardListMeta::class, FavouriteList::class, Workspace::class, WorkspaceViews::class),
            arrayOf(DashboardListMeta.serializer(), FavouriteList.serializer(), Workspace.serializer(), WorkspaceViews.serializer()),
            emptyArray<Annotation>()
        )
        10 -> ElementListSerializer(RowItemSerializer, 0)
        11 -> noOpCallback()
        12 -> ElementListSerializer(SharedKeySerializer, 0)
        13 -> KeyValueSerializer(SharedKeySerializer, MappedValueSerializer, 1)
        14 -> ElementListSerializer(GroupItemSerializer, 0)
        15 -> KeyValueSerializer(SharedKeySerializer, GroupItemSerializer, 1)
        16 -> doNothing()
        17 -> ElementListSerializer(ElementItemSerializer, 0)
        18 -> ElementListSerializer(ElementItemSerializer, 0)
        19 -> KeyValueSerializer(SharedKeySerializer, ElementListSerializer(ElementItemSerializer, 0), 1)
        20 -> KeyValueSerializer(SharedKeySerializer, PairedValueSerializer, 1)
        21 -> KeyValueSerializer(SharedKeySerializer, KeyValueSerializer(SharedKeySerializer, NestedValueSerializer, 1), 1)
        22 -> emptyFilterAction()
        23 -> emptySortAction()
        24 -> emptySearchAction()
        25 -> emptyTopBarAction()
        26 -> ElementListSerializer(SharedItemSerializer, 0)
        27 -> ElementListSerializer(SharedItemSerializer, 0)
        28 -> ElementListSerializer(SharedItemSerializer, 0)
        else -> ElementListSerializer(TrailingItemSerializer, 0)
    }
}
