/*
 * A MessageBuilder wrapper whose provide returns the wrapped message and whose clone returns
 * copyBuilder's result.
 */
package unnamed;

public final class CloneableWrapper extends MessageBuilder implements ValueProvider2 {
    @Override
    public final GeneratedMessage provide() {
        return message;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public CloneableWrapper(GeneratedMessage message) {
        super(message);
    }
}
