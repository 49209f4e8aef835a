/*
 * Forwards connection results to the client's i.h: deliver passes the given result on, and isReady
 * passes SUCCESS, then reports ready.
 */
package unnamed;

public final class ClientListener extends PendingClientRequest {

	public final com.google.android.gms.common.internal.a client2;

	public ClientListener(com.google.android.gms.common.internal.a client, int taskApiCode) {
		super(client, taskApiCode, null);
		this.client2 = client;
	}

	@Override
	public final void deliver(ConnectionResult result) {
		this.client2.i.h(result);
		System.currentTimeMillis();
	}

	@Override
	public final boolean isReady() {
		this.client2.i.h(ConnectionResult.SUCCESS);
		return true;
	}
}
