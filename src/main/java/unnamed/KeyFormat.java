/*
 * A protobuf-lite message holding two int fields: key size (field 2) and version (field 3). A
 * shared default instance is registered when the class loads and serves as the prototype for
 * builders and parsing. dynamicMethod answers the runtime's requests for new instances, builders,
 * schema info and the parser.
 */
package unnamed;

public final class KeyFormat extends GeneratedMessageLite {

    private int version_;

    private int keySize_;

    public static final int VERSION_FIELD_NUMBER = 3;

    private static final KeyFormat DEFAULT_INSTANCE;

    static {
        // The default must exist and be registered before any builder or parse call, which is why
        // this runs in the static initializer.
        DEFAULT_INSTANCE = new KeyFormat();
        GeneratedMessageLite.registerDefaultInstance(KeyFormat.class, DEFAULT_INSTANCE);
    }

    public static final int KEY_SIZE_FIELD_NUMBER = 2;

    private static volatile ContractMetadata PARSER;

    /**
     * Writes the field directly on the given message, without going through a builder.
     */
    public static void setKeySize(KeyFormat keyFormat, int value) {
        keyFormat.keySize_ = value;
    }

    public static CloneableDelegate newBuilder() {
        return (CloneableDelegate) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyFormat parseFrom(ByteStrings2 data, ExtensionRegistry2 extensionRegistry) throws ProtocolException2 {
        return (KeyFormat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    @Override
    public final Object dynamicMethod(MessageMethod method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyFormat();
            case NEW_BUILDER:
                return new CloneableDelegate(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Names the fields for the runtime's schema, in this order.
                Object[] pruneObjs = new Object[]{"keySize_", "version_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", pruneObjs);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Double-checked locking. PARSER is volatile, so the unsynchronized read sees a
                // fully built parser, and the second read inside the lock stops two threads from
                // each creating one.
                ContractMetadata parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as already initialized, so no required-field check takes
                // place.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Unknown requests are reported; if reporting returns normally, the method yields
                // null.
                ErrorReporter3.reportUnsupported();
        }
        return null;
    }
}
