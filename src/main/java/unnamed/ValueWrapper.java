package unnamed;

/**
 * Adds nothing to protobuf-lite's GeneratedMessageLite.Builder; it only passes messageSource to the superclass.
 */
public final class ValueWrapper extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ValueWrapper(MessageSource messageSource) {
        super(messageSource);
    }
}
