/*
 * Supplies two lazily computed results for a Kotlin package reflection container, chosen by type.
 * Both paths start from the same lazily loaded ReflectKotlinClass. Type 0 returns the package's
 * member scope: it looks the class up in a ConcurrentHashMap keyed by ClassId. On a miss it loads
 * the class, or each part class of a multifile facade, resolves a scope for every part, chains
 * them into one scope and caches that scope. Any other type passes two string arrays from the
 * class header to a protobuf utility and returns the name resolver and package proto it yields in
 * a Triple with another header value. When the class is absent, type 0 returns the empty scope and
 * the other type returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.ReflectProperties;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EmptyPackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.PackagePartScopeCache;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.RuntimeModuleData;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmNameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPackageMemberScope;

public final class ReflectPackageScopeInitializer implements Function0 {
    public final int type;
    public final kotlin.reflect.jvm.internal.a data;

    public ReflectPackageScopeInitializer(kotlin.reflect.jvm.internal.a data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                ReflectProperties.LazySoftVal kotlinClassValue = this.data.c;
                KProperty kotlinClassProperty = kotlin.reflect.jvm.internal.a.g[0];
                // The class comes from the lazy holder; a null result leads to the empty scope
                // further down.
                ReflectKotlinClass kotlinClass = (ReflectKotlinClass) kotlinClassValue.invoke();
                MemberScope scope;
                if (kotlinClass != null) {
                    ReflectProperties.LazySoftVal moduleDataValue = this.data.a;
                    KProperty moduleDataProperty = KDeclarationContainerImpl.Data.b[0];
                    Object moduleData = moduleDataValue.invoke();
                    PackagePartScopeCache scopeCache = ((RuntimeModuleData) moduleData).b;
                    DeserializedDescriptorResolver resolver = scopeCache.a;
                    ConcurrentHashMap cache = scopeCache.c;
                    Class jClass = kotlinClass.a;
                    ClassId classId = ReflectClassUtilKt.a(jClass);
                    // The cache is reached through the module data, so a scope built once for a
                    // ClassId is reused by later calls.
                    Object cached = cache.get(classId);
                    if (cached == null) {
                        FqName packageFqName = ReflectClassUtilKt.a(jClass).a;
                        KotlinClassHeader header = kotlinClass.b;
                        KotlinClassHeader.Kind headerKind = header.a;
                        KotlinClassHeader.Kind multifileKind = KotlinClassHeader.Kind.MULTIFILE_CLASS;
                        List parts;
                        // A multifile facade is made of several part classes, each contributing its own scope.
                        if (headerKind == multifileKind) {
                            String[] partNames = header.c;
                            if (headerKind != multifileKind) {
                                partNames = null;
                            }
                            Object partNameList = null;
                            if (partNames != null) {
                                partNameList = Arrays.asList(partNames);
                            }
                            // When the header has no part names, the list is empty, and the facade
                            // gets a chained scope of no parts instead of failing.
                            Iterable iterable = (Iterable) (partNameList == null ? EmptyList.INSTANCE : partNameList);
                            ArrayList foundParts = new ArrayList<>();
                            parts = foundParts;
                            for (String partName : (Iterable<String>) iterable) {
                                JvmClassName className = JvmClassName.c(partName);
                                // Part names use '/' separators; for example, pkg/sub/FooKt is
                                // turned into the ClassId for pkg.sub.FooKt before lookup.
                                ClassId partId = ClassId.Companion.b(new FqName(className.a.replace('/', '.')));
                                ReflectKotlinClassFinder finder = scopeCache.b;
                                resolver.c().c.getClass();
                                KotlinJvmBinaryClass binaryClass = KotlinClassFinderKt.a(finder, partId, JvmMetadataVersion.g);
                                // Parts the finder cannot load are skipped without error, so only
                                // the found ones join the chain.
                                if (binaryClass != null) {
                                    foundParts.add(binaryClass);
                                }
                            }
                        } else {
                            // A single-file class is its own only part.
                            parts = ListBuilders.listOf(kotlinClass);
                        }
                        // One empty package fragment for the package name is shared by every part
                        // scope resolved below.
                        EmptyPackageFragmentDescriptor packageFragment = new EmptyPackageFragmentDescriptor(resolver.c().b, packageFqName);
                        ArrayList partScopes = new ArrayList<>();
                        for (KotlinJvmBinaryClass part : (Iterable<KotlinJvmBinaryClass>) parts) {
                            // Parts for which the resolver gives no scope contribute nothing.
                            DeserializedPackageMemberScope partScope = resolver.a(packageFragment, part);
                            if (partScope != null) {
                                partScopes.add(partScope);
                            }
                        }
                        List scopeList = IterableConversions.toList(partScopes);
                        // The label has the form "package <fqName> (<class>)", built from the
                        // package name and the class's string form.
                        MemberScope chainedScope = ChainedMemberScope.Companion.a("package " + packageFqName + " (" + kotlinClass + ")",
                                (Iterable) scopeList);
                        // putIfAbsent keeps the first scope stored for this ClassId: if another
                        // thread inserted one between the get and here, that scope is returned and
                        // the one just built is dropped, so all callers share one instance.
                        cached = cache.putIfAbsent(classId, chainedScope);
                        if (cached == null) {
                            cached = chainedScope;
                        }
                    }
                    scope = (MemberScope) cached;
                } else {
                    // With no Kotlin class, the result is the empty scope rather than null.
                    scope = MemberScope.Empty.b;
                }
                return scope;
            }
            default:
                ReflectProperties.LazySoftVal lazySoftVal = this.data.c;
                KProperty kProperty = kotlin.reflect.jvm.internal.a.g[0];
                ReflectKotlinClass kotlinClass = (ReflectKotlinClass) lazySoftVal.invoke();
                if (kotlinClass == null) {
                    return null;
                }
                KotlinClassHeader header = kotlinClass.b;
                String[] data = header.c;
                String[] strings = header.e;
                // Without either string array there is nothing to parse, so null is returned, just
                // as for a missing class.
                if (data == null || strings == null) {
                    return null;
                }
                // The two arrays go in together, and the returned Pair is split by cast into a
                // name resolver and a package proto; a Pair holding other types fails here with
                // ClassCastException.
                Pair pair = JvmProtoBufUtil.h(data, strings);
                JvmNameResolver jvmNameResolver = (JvmNameResolver) pair.l;
                ProtoBuf.Package packageProto = (ProtoBuf.Package) pair.m;
                // The third element of the Triple is taken straight from the header without
                // parsing.
                return new Triple(jvmNameResolver, packageProto, header.b);
        }
    }
}
