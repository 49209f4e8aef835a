/*
 * Contract for a cancellable, cloneable HTTP call that runs asynchronously through a retrofit2
 * Callback.
 */
package unnamed;

import okhttp3.Request;

public interface HttpCall<T> extends Cloneable {
	void cancel();

	HttpCall clone();

	void enqueue(retrofit2.Callback callback);

	boolean isCanceled();

	Request request();
}
