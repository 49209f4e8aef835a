/*
 * ChannelBase that reports failure by wrapping the throwable in a HandledException flagged false
 * and returning whether tryComplete accepted it.
 */
package unnamed;

public final class ErrorSignal
extends ChannelBase
implements FailureHandler {
    public final boolean failWith(Throwable throwable) {
        return this.tryComplete(new HandledException(throwable, false));
    }

    public ErrorSignal(boolean active) {
        super(active);
    }
}
