/*
 * A three-argument Compose lambda whose behaviour is fixed by the type field at construction. Type
 * 0 renders the share button body, type 1 emits a column layout node with loading, empty or
 * recommendation content, and any other value hands off to the refresh container content. All
 * branches share the stored onRetry and value fields but read them as different types, so each
 * constructor must fill them to match its branch. invoke receives the usual scope, composer and
 * changed-flag triple, and each branch reads only the arguments it needs.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import com.zoho.dashboards.components.ZDRefreshContainerKt;
import com.zoho.dashboards.shareview.views.ShareScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambdas for the share button, a list state column and the refresh container,
 * selected by type.
 */
public final class ComposeLoadingLambda implements Function3 {

    public final Object onRetry;

    public final int type;

    public final Object value;

    public final boolean isLoading;
    public final boolean hasError;

    /**
     * Always builds the refresh-container variant (type 2), with data stored in value and the
     * listener in onRetry.
     */
    public ComposeLoadingLambda(ItemTransformer2 data, boolean isRefreshing, boolean pulled, Function0 listener) {
        this.type = 2;
        this.value = data;
        this.isLoading = isRefreshing;
        this.hasError = pulled;
        this.onRetry = listener;
    }

    /**
     * General constructor where the caller picks the type and must supply onRetry and value as
     * that branch casts them, for example a Function0 and a String for type 0.
     */
    public ComposeLoadingLambda(boolean isLoading, Object onRetry, boolean hasError, Object value, int type) {
        this.type = type;
        this.isLoading = isLoading;
        this.onRetry = onRetry;
        this.hasError = hasError;
        this.value = value;
    }

    @Override
	public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.type) {
            case 0:
                return ShareScreenKt.ShareButtonBody(
                    this.isLoading,
                    (Function0) this.onRetry,
                    this.hasError,
                    (String) this.value,
                    (ColumnScope) p1,
                    (Composer) p2,
                    ((Integer) p3).intValue()
                );
            case 1:
                // In this branch onRetry carries the item list and value carries the per-item
                // content lambda, and the scope and changed arguments are not used.
                List data = (List) this.onRetry;
                Function2 itemContent = (Function2) this.value;
                Composer composer = (Composer) p2;
                MeasurePolicy measurePolicy = ColumnMeasurePolicy.create(new RoundedShape(8.0f, true, new Preconditions(11)), Alignment.START, composer, 6);
                Composer composerImpl = (Composer) composer;
                int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                PersistentHashMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 modifier = ComposableLambdaKt.composableLambda(composer, NoOpModifier.INSTANCE);
                // On the first composition the layout node is created while inserting, and later
                // it is reused; either way the setters below refresh its measure policy, locals,
                // key hash and modifier.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composer, measurePolicy, NodeSetters.SetMeasurePolicy);
                NodeUpdater.set(composer, currentCompositionLocalMap, NodeSetters.SetResolvedCompositionLocals);
                NodeUpdater.set(composer, keyHash, NodeSetters.SetCompositeKeyHash);
                ComposeNodeSetters.syncCompositeKeyHash(composer);
                NodeUpdater.set(composer, modifier, NodeSetters.SetModifier);
                // Decision order: loading wins, then a null list with an error shows the empty
                // view, then a non-null list shows its items or the empty view if it has none, and
                // a null list with no error falls back to loading. Example: isLoading false,
                // hasError false and data null reach the final loading branch.
                if (this.isLoading) {
                    // Each branch opens a replace group with its own key, so when a different
                    // branch is taken on recomposition the old content is replaced rather than
                    // reused.
                    composerImpl.startReplaceGroup(1668048100);
                    ByteStrings.LoadingStateView(null, composer, 0);
                    composerImpl.endReplaceGroup();
                } else if (data == null && this.hasError) {
                    composerImpl.startReplaceGroup(1668052417);
                    ByteStrings.EmptyStateView(null, composer, 0);
                    composerImpl.endReplaceGroup();
                } else if (data != null) {
                    composerImpl.startReplaceGroup(170111338);
                    if (data.isEmpty()) {
                        composerImpl.startReplaceGroup(170198665);
                        ByteStrings.EmptyStateView(null, composer, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(170294207);
                        // Items are emitted in list order, and the cast expects every element to
                        // be a DiagnoseRecommendationItem.
                        for (DiagnoseRecommendationItem item : (List<DiagnoseRecommendationItem>) data) {
                            ByteStrings.RecommendationItem(item, itemContent, null, composer, 0);
                        }
                        composerImpl.endReplaceGroup();
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1668080932);
                    ByteStrings.LoadingStateView(null, composer, 0);
                    composerImpl.endReplaceGroup();
                }
                // Closes the node group opened by startReusableNode; every inner group above is
                // already closed.
                composerImpl.endNode();
                return Unit.INSTANCE;
            default:
                // In this variant value holds the refresh state, onRetry holds the refresh
                // callback, and the changed int is passed on unchanged.
                RefreshState refreshState = (RefreshState) this.value;
                Function0 onRefresh = (Function0) this.onRetry;
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope) p1;
                Composer refreshComposer = (Composer) p2;
                int dirty = ((Integer) p3).intValue();
                return ZDRefreshContainerKt.refreshContent(refreshState, this.isLoading, this.hasError, onRefresh, scope, refreshComposer, dirty);
        }
    }
}
