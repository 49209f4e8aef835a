/*
 * Builds a message by editing a mutable copy of an immutable default instance and freezing it on
 * output. buildPartial freezes the working instance through its schema and returns it. build does
 * the same but also rejects an uninitialized result. makeMutable swaps a frozen instance for a
 * fresh copy before further edits.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable {
    public final ProtoMessage defaultInstance;
    public ProtoMessage instance;

    public MessageBuilder(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (defaultInstance.isMutable()) {
            Checks.failWithMessage("Default instance must be immutable.");
            throw null;
        }
        this.instance = defaultInstance.newMutableInstance();
    }

    public final ProtoMessage build() {
        ProtoMessage builtMessage = buildPartial();
        if (ProtoMessage.isInitialized(builtMessage, true)) {
            return builtMessage;
        }
        throw new UninitializedMessageException();
    }

    public final ProtoMessage buildPartial() {
        ProtoMessage current = this.instance;
        if (!current.isMutable()) {
            return current;
        }
        // Freezing happens at most once per instance. A second call finds the instance already
        // immutable and returns it directly.
        SchemaRegistry.INSTANCE.schemaFor(current.getClass()).makeImmutable(current);
        current.markImmutable();
        return this.instance;
    }

    // Replaces a frozen instance with a mutable copy before it is changed.
    public final void makeMutable() {
        if (!this.instance.isMutable()) {
            ProtoMessage newInstance = this.defaultInstance.newMutableInstance();
            ProtoMessage current = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(newInstance.getClass()).mergeFrom(newInstance, current);
            this.instance = newInstance;
        }
    }

    @Override
    public final Object clone() {
        MessageBuilder newBuilder = (MessageBuilder) this.defaultInstance.dynamicMethod(ProtoMethod.NEW_BUILDER);
        // The clone and this builder end up holding the same frozen instance. makeMutable gives
        // either one its own copy before it is changed.
        newBuilder.instance = buildPartial();
        return newBuilder;
    }
}
