/*
 * Ties a container view's composition to a lifecycle: onStateChanged disposes on destroy and
 * reapplies the stored content on create unless already disposed. dispose does its cleanup once,
 * guarded by disposed, clearing the view tag, the lifecycle observer and the delegating store.
 * setContent hands the content over only when the container reports that it is ready.
 */
package unnamed;

import com.zoho.zadashboards.R;

import kotlin.jvm.functions.Function2;

/**
 * Wraps the original composition of the container view and disposes it together with the lifecycle it observes.
 */

public final class WrappedComposition implements Consumer2, id4 {

	public final ComposeView3 containerView;
	public final ObserverTarget originalComposition;
	public boolean disposed;
	public ad4 parentContext;
	public ComposableLambda2 content = ComposeWidgets.DEFAULT_CONTENT;

	public WrappedComposition(ComposeView3 containerView, ObserverTarget original) {
		this.containerView = containerView;
		this.originalComposition = original;
	}

	public void dispose() {
		if (!disposed) {
			disposed = true;
			containerView.getView().setTag(R.id.wrapped_composition_tag, null);
			ad4 parent = parentContext;
			if (parent != null) {
				parent.removeObserver(this);
			}
			parentContext = null;
			DelegatingStore registry = containerView.delegatingStore;
			if (registry != null) {
				// The store's handler is invoked before the reference is cleared, so a later call
				// finds no store and does not run it again.
				registry.handler.invoke();
			}
			containerView.delegatingStore = null;
		}
		// This sits outside the guard, so every call reaches the original composition, repeated
		// calls included.
		originalComposition.dispose();
	}

	@Override
	public void onStateChanged(md4 source, androidx.lifecycle.Lifecycle.Event event) {
		if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
			dispose();
		} else if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
			if (!disposed) {
				setContent(this.content);
			}
		}
	}

	// The content is applied once the container view is ready for composition.
	public void setContent(final Function2 content) {
		MultiCaseLambda2 callback = new MultiCaseLambda2(24, this, (ComposableLambda2) content);
		containerView.setOnReadyForComposition(callback);
	}
}
