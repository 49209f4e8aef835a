package unnamed;

/**
 * Adds nothing to MessageBuilder; it only passes messageSource to the superclass.
 */
public final class ValueWrapper extends MessageBuilder {
    public ValueWrapper(MessageSource messageSource) {
        super(messageSource);
    }
}
