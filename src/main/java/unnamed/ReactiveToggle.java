/*
 * The constructor wraps value in a CallbackDispatcher inside an EventDispatcher, calls dispatch
 * with this, then stores the dispatcher; onRemoved does nothing.
 */
package unnamed;

public final class ReactiveToggle extends QueuedTask {

	public final EventDispatcher subscription;

	public ReactiveToggle(BackPressDispatcher value) {
		EventDispatcher dispatcher = new EventDispatcher(new CallbackDispatcher(value, 19));
		dispatcher.dispatch(this);
		this.subscription = dispatcher;
	}

	@Override
	public final void onRemoved(boolean removed) {
	}
}
