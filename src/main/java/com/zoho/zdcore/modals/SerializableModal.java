package com.zoho.zdcore.modals;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmStatic;

import unnamed.CompositeEncoder;
import unnamed.ModalCompanion;
import unnamed.Serializable2;
import unnamed.DependencyFactory2;
import unnamed.Serializer;
import unnamed.TypeDescriptor;

@Serializable2
public abstract class SerializableModal {

    public static final ModalCompanion Companion = new ModalCompanion();
    public static final Lazy<Serializer> $cachedSerializer$delegate;

    /**
     * Writes nothing because this base class declares no instance fields.
     */
    @JvmStatic
    public static final void write$Self(SerializableModal self, CompositeEncoder output, TypeDescriptor serialDesc) {
    }

    static {
        // PUBLICATION may run the factory on several racing threads, but all callers see the first
        // stored serializer.
        Lazy<Serializer> lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DependencyFactory2(9));
        $cachedSerializer$delegate = lazy;
    }
}
