/*
 * Wraps a GeneratedMessage in a MessageBuilder, hands back its message field as a MessageProvider,
 * and clones through cloneBuilder.
 */
package unnamed;

public final class CloneableNode extends MessageBuilder implements MessageProvider {
    @Override // unnamed.MessageProvider
    public final GeneratedMessage provide() {
        return this.message;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    public CloneableNode(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
