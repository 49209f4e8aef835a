/*
 * Supplies one of many prebuilt objects on demand: a `DependencyFactory2` instance holds an
 * integer `kind`, and each call to `invoke` maps that `kind` to a value. The value can be a
 * kotlinx list or map serializer over shared key and item serializers, a polymorphic serializer
 * for the view meta types, a views DAO, or `Unit` for the no-op slots. The secondary constructor
 * makes an instance fixed to the DAO slot.
 */
package unnamed

import com.zoho.zdcore.modals.DashboardListMeta
import com.zoho.zdcore.modals.FavouriteList
import com.zoho.zdcore.modals.Workspace
import com.zoho.zdcore.modals.WorkspaceViews
import com.zoho.zdcore.modals.SerializableModal
import com.zoho.zdcore.zddatabase.ZDUserDatabase_Impl
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer

/**
 * Any `kind` outside 0..28, negative ones included, falls to the `else` branch and gets the
 * `TrailingItemSerializer` list serializer.
 */
internal class DependencyFactory2(val kind: Int) : () -> Any {

    // Lazy DAO provider of the user database; the database itself is not kept.
    constructor(database: ZDUserDatabase_Impl) : this(6)

    /**
     * Several kinds give equal results: 2, 3 and 12 give the same `SharedKeySerializer` list, 17
     * and 18 match, and 26 to 28 match. Kinds 4, 5, 7, 11, 16 and 22 to 25 give `Unit`. The
     * database constructor sets `kind` to 6, so it always yields `ZDViewsDao_Impl`.
     */
    override fun invoke(): Any = when (kind) {
        0 -> MapSerializer(EntryKeySerializer, EntryValueSerializer)
        1 -> ListSerializer(ListedModel.serializer())
        2 -> ListSerializer(SharedKeySerializer)
        3 -> ListSerializer(SharedKeySerializer)
        4 -> Unit // dependentDeleteDialogNoOp: an empty lambda ({})
        5 -> Unit // dependentDataPresentDialogNoOp: an empty lambda ({})
        6 -> ZDViewsDao_Impl()
        7 -> Unit // unitNoOp: an empty lambda ({})
        8 -> ResponseModel.serializer()
        // The class array and the serializer array line up by index, for example `Workspace` with
        // `Workspace.serializer()`, so a new subtype must go in the same position in both.
        9 -> SealedTypeSerializer(
            "com.zoho.zdcore.modals.ZDViewMeta",
            SerializableModal::class,
            arrayOf(DashboardListMeta::class, FavouriteList::class, Workspace::class, WorkspaceViews::class),
            arrayOf(DashboardListMeta.serializer(), FavouriteList.serializer(), Workspace.serializer(), WorkspaceViews.serializer()),
            emptyArray<Annotation>()
        )
        10 -> ListSerializer(RowItemSerializer)
        11 -> Unit // noOpCallback: an empty lambda ({})
        12 -> ListSerializer(SharedKeySerializer)
        13 -> MapSerializer(SharedKeySerializer, MappedValueSerializer)
        14 -> ListSerializer(GroupItemSerializer)
        15 -> MapSerializer(SharedKeySerializer, GroupItemSerializer)
        16 -> Unit // doNothing: an empty lambda ({})
        17 -> ListSerializer(ElementItemSerializer)
        18 -> ListSerializer(ElementItemSerializer)
        19 -> MapSerializer(SharedKeySerializer, ListSerializer(ElementItemSerializer))
        20 -> MapSerializer(SharedKeySerializer, PairedValueSerializer)
        // Each value is itself a map, keyed by `SharedKeySerializer` with `NestedValueSerializer`
        // values.
        21 -> MapSerializer(SharedKeySerializer, MapSerializer(SharedKeySerializer, NestedValueSerializer))
        22 -> Unit // emptyFilterAction: an empty lambda ({})
        23 -> Unit // emptySortAction: an empty lambda ({})
        24 -> Unit // emptySearchAction: an empty lambda ({})
        25 -> Unit // emptyTopBarAction: an empty lambda ({})
        26 -> ListSerializer(SharedItemSerializer)
        27 -> ListSerializer(SharedItemSerializer)
        28 -> ListSerializer(SharedItemSerializer)
        else -> ListSerializer(TrailingItemSerializer)
    }
}
