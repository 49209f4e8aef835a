/*
 * MessageBuilder over a MessageModel. provide() returns the builder's current instance, and
 * clone() returns copy().
 */
package unnamed;

public final class ClonableWrapper extends MessageBuilder implements ValueProvider2 {
    public ClonableWrapper(MessageModel model) {
        super(model);
    }

    @Override
    public final MessageModel provide() {
        return this.instance;
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
