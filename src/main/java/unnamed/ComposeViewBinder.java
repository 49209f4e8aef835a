/*
 * Binds a composable to a ComposeHost. The first call in the process starts a snapshot-observer
 * pipeline. Then the host's first child ComposeView2 is reused or a new one is added, and a
 * WrappedComposition cached in that view's tag is reused or created. Finally the content and
 * frame-end scheduler are set on it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.zoho.zadashboards.R;

import java.util.Collection;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;

public abstract class ComposeViewBinder {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so added views wrap their content in both
     * directions.
     */
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    public static final WrappedComposition setComposeContent(ComposeHost composeHost, ComposeDialog composeDialog, androidx.compose.runtime.internal.ComposableLambda composableLambda2) {
        // Flipping the global flag with compareAndSet lets only one caller, even under
        // concurrency, run the setup block; later calls skip it.
        boolean compareAndSet = GlobalSnapshotFlag.started.compareAndSet(false, true);
        WrappedComposition composition = null;
        if (compareAndSet) {
            FlowChannel flowChannel = ChannelFactory.create(1, 6, null);
            BuildersKt.launch(CoroutineScopes.createScope((CoroutineContext) UiDispatchers.mainContext.getValue()), null, null, new ChannelCollectLambda(flowChannel, null, 0), 3);
            DispatchingLambda lambda = new DispatchingLambda(flowChannel, 7);
            // The new observer is added while holding SnapshotManager.lock, and advance runs only
            // after it is registered.
            synchronized (SnapshotManager.lock) {
                SnapshotManager.observers = ListUtils.plus((Collection) SnapshotManager.observers, lambda);
            }
            SnapshotManager.advance();
        }
        ComposeView2 composeView;
        if (composeHost.getChildCount() <= 0) {
            composeHost.removeAllViews();
            composeView = null;
        } else {
            // Only the first child is examined; if it is not a ComposeView2, a new view is added
            // beside it.
            View childAt = composeHost.getChildAt(0);
            if (childAt instanceof ComposeView2) {
                composeView = (ComposeView2) childAt;
            } else {
                composeView = null;
            }
            if (composeView != null) {
                composeView.setComposeViewContext(composeDialog);
            }
        }
        if (composeView == null) {
            composeView = new ComposeView2(composeHost.getContext(), composeDialog);
            composeHost.addView(composeView.getView(), wrapContentParams);
        }
        composeView.setComposeViewContext(composeDialog);
        // When the host already has a context, the dialog is retained and the view records that it
        // was incremented during init.
        if (composeHost.getComposeViewContext$ui() != null) {
            composeDialog.retain();
            composeView.setComposeViewContextIncrementedDuringInit$ui(true);
        }
        // Caching the composition in the view tag makes repeated calls on the same view reuse it
        // and only replace its content.
        Object tag = composeView.getTag(R.id.wrapped_composition_tag);
        if (tag instanceof WrappedComposition) {
            composition = (WrappedComposition) tag;
        }
        if (composition == null) {
            RootNode root = composeView.getRoot();
            RootApplier applier = new RootApplier(root);
            CompositionParent parent = composeDialog.getCompositionParent();
            CompositionImpl compositionImpl = new CompositionImpl(parent, applier);
            composition = new WrappedComposition(composeView, compositionImpl);
            composeView.setTag(R.id.wrapped_composition_tag, composition);
        }
        composition.setContent(composableLambda2);
        CompositionParent frameParent = composeDialog.getCompositionParent();
        composeView.setFrameEndScheduler$ui(new FrameEndScheduler(frameParent));
        return composition;
    }
}
