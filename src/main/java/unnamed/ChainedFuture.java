/*
 * Final subclass that passes its future straight to MessageBuilder's constructor and adds nothing.
 */
package unnamed;

public final class ChainedFuture extends MessageBuilder {
    public ChainedFuture(FutureInput future) {
        super(future);
    }
}
