/*
 * Registry of message-info providers whose behaviour depends on flavor. Flavor 0 supports
 * ProtoMessageLite subclasses and builds their MessageInfo from the default instance. Any other
 * flavor reports no providers and throws if asked for one. INSTANCE is the flavor-0 registry.
 */
package unnamed;

public final class MessageInfoFactory implements ServiceRegistry {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory(0);
    public final int flavor;

    public MessageInfoFactory(int i) {
        this.flavor = i;
    }

    @Override
    public final MessageInfo getProvider(Class cls) {
        switch (this.flavor) {
            case 0:
                if (ProtoMessageLite.class.isAssignableFrom(cls)) {
                    try {
                        // Asks the class's default instance to run its BUILD_MESSAGE_INFO method.
                        // Any exception is passed, with the class name, to
                        // SerializationErrors.report, and null is returned if that call returns.
                        return (MessageInfo) ProtoMessageLite.getDefaultInstance(cls.asSubclass(ProtoMessageLite.class)).invokeMethod(ProtoMethod.BUILD_MESSAGE_INFO);
                    } catch (Exception e) {
                        SerializationErrors.report("Unable to get message info for " + cls.getName(), e);
                    }
                } else {
                    // Unsupported classes go to Preconditions.fail, and if that returns, the
                    // method falls through to null.
                    Preconditions.fail("Unsupported message type: " + cls.getName());
                }
                return null;
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean hasProvider(Class cls) {
        switch (this.flavor) {
            case 0:
                return ProtoMessageLite.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
