/*
 * Lazily creates one of two objects for its owner activity, chosen by kind. Kind 0 creates an
 * EmptyBaseSubclass. Any other kind returns a BackPressDispatcher that wraps an OwnerCallback with
 * code 11. Every invoke creates a new object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0 {

    public final int kind;

    public final HostActivity owner;

    public ServiceFactory(HostActivity hostActivity, int i) {
        this.kind = i;
        this.owner = hostActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EmptyBaseSubclass emptyBaseSubclass = new EmptyBaseSubclass();
                HostActivity hostActivity = this.owner;
                // Registration with the owner's navigation event dispatcher happens before
                // returning, so the caller receives an object that is already registered.
                hostActivity.getNavigationEventDispatcher().register(emptyBaseSubclass);
                return emptyBaseSubclass;
            default:
                return new BackPressDispatcher(new OwnerCallback(this.owner, 11));
        }
    }
}
