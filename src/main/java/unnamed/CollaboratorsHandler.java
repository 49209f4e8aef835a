/*
 * Turns fetch results into CommentsRepoOutProtocol callbacks on the captured request: kind 0
 * forwards a collaborator list as it is, and any other kind converts view metadata into share-view
 * items for the add-view list.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

public final class CollaboratorsHandler implements Function2 {
    public final int kind;
    public final AddViewListRequest request;

    public CollaboratorsHandler(AddViewListRequest request, int i) {
        this.kind = i;
        this.request = request;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        AddViewListRequest request = this.request;
        List items = (List) p0;
        ZDErrorType dataRequestStatus = (ZDErrorType) p1;
        switch (this.kind) {
            case 0:
                // getClass acts as a null check: a null status throws NullPointerException even
                // though this branch never reads it.
                dataRequestStatus.getClass();
                request.callbacks.onCollaboratorsFetched(items);
                return Unit.INSTANCE;
            default:
                items.getClass();
                dataRequestStatus.getClass();
                // Only ZDErrorType.None counts as success; on any other status the items are
                // ignored and an empty list goes out with the status.
                if (dataRequestStatus == ZDErrorType.None) {
                    com.zoho.zdcore.comment.CommentsRepoOutProtocol commentsCallbacks = request.callbacks;
                    Iterable iterable = (Iterable) items;
                    // Sized to the list's length when it is a Collection, else to 10; each view
                    // meta keeps its name, id and type.
                    ArrayList destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (com.zoho.zdcore.common.datamodals.ZDViewBaseMeta it : (Iterable<com.zoho.zdcore.common.datamodals.ZDViewBaseMeta>) iterable) {
                        destination.add(new com.zoho.zdcore.share.datamodals.ZDCommentShareViewItem(it.getViewName(), it.getViewId(), it.getViewType()));
                    }
                    commentsCallbacks.onAddViewListFetched(destination, dataRequestStatus);
                } else {
                    request.callbacks.onAddViewListFetched(EmptyList.INSTANCE, dataRequestStatus);
                }
                return Unit.INSTANCE;
        }
    }
}
