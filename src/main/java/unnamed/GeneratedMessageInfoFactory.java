/*
 * Supplies schema info for generated message classes when kind is 0. It looks up each class's
 * default instance and asks it to build its info, while hasAdapter tells callers which classes
 * that path accepts.
 */
package unnamed;

public final class GeneratedMessageInfoFactory implements MessageInfoProvider {
    /**
     * Shared instance of the only kind that works.
     */
    public static final GeneratedMessageInfoFactory DEFAULT_INSTANCE = new GeneratedMessageInfoFactory(0);
    public final int kind;

    public GeneratedMessageInfoFactory(int i) {
        this.kind = i;
    }

    @Override // unnamed.MessageInfoProvider
    public final MessageSchemaInfo getAdapter(Class cls) {
        switch (this.kind) {
            case 0:
                // Classes outside the GeneratedMessageBase hierarchy are rejected first; if
                // Checks.fail returns, the caller gets null.
                if (!GeneratedMessageBase.class.isAssignableFrom(cls)) {
                    Checks.fail("Unsupported message type: ".concat(cls.getName()));
                    return null;
                }
                try {
                    return (MessageSchemaInfo) GeneratedMessageBase.getDefaultInstance(cls.asSubclass(GeneratedMessageBase.class)).dynamicMethod(MessageMethod.BUILD_MESSAGE_INFO);
                } catch (Exception e) {
                    // Any failure in the lookup or cast is reported with the class name, and null
                    // is returned.
                    SerializationErrors.reportFailure("Unable to get message info for ".concat(cls.getName()), e);
                    return null;
                }
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override // unnamed.MessageInfoProvider
    public final boolean hasAdapter(Class cls) {
        switch (this.kind) {
            case 0:
                return GeneratedMessageBase.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
