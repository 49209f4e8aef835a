/*
 * Tears down a service connection in one of two ways chosen by kind. With 0 it releases a
 * ServiceBinding and unbinds it once no other calls hold it; with any other value it unlinks a
 * BinderWrapper's binding from binder death notifications.
 */
package unnamed;

public final class ServiceUnbindTask extends ServiceTask {
    public final int kind;
    public final Object target;

    public ServiceUnbindTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                Object lock;
                lock = ((ServiceBinding) this.target).lock;
                synchronized (lock) {
                    // The check, the decrement and the teardown all happen under the binding's
                    // lock, as one step for any code holding the same lock.
                    boolean hasOtherCalls = ((ServiceBinding) this.target).refCount.get() > 0;
                    ServiceBinding binding = (ServiceBinding) this.target;
                    // The count is decremented only when positive, and the connection closes once
                    // it reaches 0 or was not positive: 2 becomes 1 and stays open, 1 becomes 0
                    // and unbinds, and 0 unbinds without a decrement.
                    if (!hasOtherCalls || binding.refCount.decrementAndGet() <= 0) {
                        binding = (ServiceBinding) this.target;
                        // With no binder there is nothing to unbind, but reset still runs.
                        if (binding.binder != null) {
                            binding.logger.info("Unbind from service.");
                            ServiceBinding bound = (ServiceBinding) this.target;
                            bound.context.unbindService(bound.connection);
                            binding = (ServiceBinding) this.target;
                            binding.isBound = false;
                            binding.binder = null;
                            binding.connection = null;
                        }
                        ((ServiceBinding) this.target).reset();
                    } else {
                        ((ServiceBinding) this.target).logger.info("Leaving the connection open for other ongoing calls.");
                    }
                }
                return;
            default:
                // target must be a BinderWrapper whose holder is a ServiceBinding with a non-null
                // binder, since asBinder is called on it. After the deathRecipient is unlinked,
                // the binder is cleared and isBound is set to false.
                ServiceBinding holderBinding = (ServiceBinding) ((BinderWrapper) this.target).holder;
                holderBinding.logger.info("unlinkToDeath");
                holderBinding.binder.asBinder().unlinkToDeath(holderBinding.deathRecipient, 0);
                holderBinding.binder = null;
                holderBinding.isBound = false;
                return;
        }
    }
}
