package com.zoho.zdcore.modals;

/**
 * The common base of the serializable view and workspace models. It declares no instance fields,
 * so it writes nothing of its own; the serialization plugin's companion, cached serializer and
 * write$Self that stood here are made for the Kotlin subclasses by the compiler.
 */
public abstract class SerializableModal {
}
