/*
 * Always reports itself as cancellable. childCancelled passes the cause to cancelWith on the
 * inherited getJob(). onChildCancelled hands that getJob() result to cancelChildJob on the held
 * ChannelBase.
 */
package unnamed;

public final class ChildJobHandle extends CancellableHandler implements ChildHandler {

    public final ChannelBase job;

    public ChildJobHandle(ChannelBase channelBase) {
        this.job = channelBase;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return getJob().cancelWith(th);
    }

    @Override
    public final void onChildCancelled(Throwable th) {
        this.job.cancelChildJob(getJob());
    }
}
