/*
 * Packs thirty one-argument functions over Kotlin reflection into one class. Each shared constant
 * carries an integer id, and invoke switches on that id to choose the behaviour. p1 is cast to
 * whatever type the chosen case expects, so a mismatched argument fails with ClassCastException.
 * Some cases ignore p1 and return fixed values such as Unit, null, "", "...", 0 or true. Others
 * build reflection objects, test descriptors or format values as text.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt___CollectionsKt$asSequence$$inlined$Sequence$1;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.full.KClassifiers;
import kotlin.reflect.jvm.internal.CachesKt;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.KPackageImpl;
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties;
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures;
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.StubTypeForBuilderInference;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class ReflectMapper implements Function1 {
    /**
     * Selects the branch taken in invoke and never changes after construction.
     */
    public final int $$id;
    public static final ReflectMapper BUILTIN_FRAGMENT;
    public static final ReflectMapper RETURN_TYPE_CLASS;
    public static final ReflectMapper NO_OP;
    public static final ReflectMapper ENTRY_TO_STRING;
    public static final ReflectMapper CLASS_ID_ZERO;
    public static final ReflectMapper SPECIAL_SIGNATURE_NAMES;
    public static final ReflectMapper TYPE_TARGET_ANNOTATION;
    public static final ReflectMapper IS_SPECIAL_SIGNATURE;
    public static final ReflectMapper TO_NULLABLE_KCLASSIFIER;
    public static final ReflectMapper TO_KPACKAGE;
    public static final ReflectMapper NEW_CONCURRENT_MAP;
    public static final ReflectMapper PARAMETER_TYPE;
    public static final ReflectMapper ALWAYS_TRUE;
    public static final ReflectMapper ANNOTATIONS_AS_SEQUENCE;
    public static final ReflectMapper TYPE_TO_STRING;
    public static final ReflectMapper FLOAT_ARRAY_VALUE;
    public static final ReflectMapper TYPE_TO_STRING_2;
    public static final ReflectMapper IDENTITY_TYPE;
    public static final ReflectMapper EMPTY_STRING;
    public static final ReflectMapper IS_BUILTIN_SPECIAL_PROPERTY;
    public static final ReflectMapper VARARGS_STRING;
    public static final ReflectMapper FLOAT_ARRAY_VALUE_2;
    public static final ReflectMapper STUB_TYPE_CHECK;
    public static final ReflectMapper NULL_FUNCTION_DESCRIPTOR_3;
    public static final ReflectMapper TO_KCLASS;
    public static final ReflectMapper IS_CAPTURED_TYPE;
    public static final ReflectMapper DESCRIPTOR_NAME;
    public static final ReflectMapper NULL_FUNCTION_DESCRIPTOR_2;
    public static final ReflectMapper NULL_FUNCTION_DESCRIPTOR;
    public static final ReflectMapper TO_KCLASSIFIER;

    static {
        // One shared instance is created per id 0 to 29 and then published to its constant; read
        // the matching case in invoke for what each returns, for example FLOAT_ARRAY_VALUE (id 15)
        // returns Unit and CLASS_ID_ZERO (id 23) returns Integer 0.
        ReflectMapper noOp = new ReflectMapper(0);
        ReflectMapper entryToString = new ReflectMapper(1);
        ReflectMapper specialSignatureNames = new ReflectMapper(2);
        ReflectMapper isSpecialSignature = new ReflectMapper(3);
        ReflectMapper toKClass = new ReflectMapper(4);
        ReflectMapper toKPackage = new ReflectMapper(5);
        ReflectMapper toKClassifier = new ReflectMapper(6);
        ReflectMapper toNullableKClassifier = new ReflectMapper(7);
        ReflectMapper newConcurrentMap = new ReflectMapper(8);
        ReflectMapper isCapturedType = new ReflectMapper(9);
        ReflectMapper nullFunctionDescriptor = new ReflectMapper(10);
        ReflectMapper nullFunctionDescriptor2 = new ReflectMapper(11);
        ReflectMapper nullFunctionDescriptor3 = new ReflectMapper(12);
        ReflectMapper isBuiltinSpecialProperty = new ReflectMapper(13);
        ReflectMapper annotationsAsSequence = new ReflectMapper(14);
        ReflectMapper floatArrayValue = new ReflectMapper(15);
        ReflectMapper floatArrayValue2 = new ReflectMapper(16);
        ReflectMapper stubTypeCheck = new ReflectMapper(17);
        ReflectMapper emptyString = new ReflectMapper(18);
        ReflectMapper identityType = new ReflectMapper(19);
        ReflectMapper varargsString = new ReflectMapper(20);
        ReflectMapper descriptorName = new ReflectMapper(21);
        ReflectMapper parameterType = new ReflectMapper(22);
        ReflectMapper classIdZero = new ReflectMapper(23);
        ReflectMapper alwaysTrue = new ReflectMapper(24);
        ReflectMapper typeToString = new ReflectMapper(25);
        ReflectMapper typeToString2 = new ReflectMapper(26);
        ReflectMapper typeTargetAnnotation = new ReflectMapper(27);
        ReflectMapper builtinFragment = new ReflectMapper(28);
        ReflectMapper returnTypeClass = new ReflectMapper(29);
        NO_OP = noOp;
        ENTRY_TO_STRING = entryToString;
        SPECIAL_SIGNATURE_NAMES = specialSignatureNames;
        IS_SPECIAL_SIGNATURE = isSpecialSignature;
        TO_KCLASS = toKClass;
        TO_KPACKAGE = toKPackage;
        TO_KCLASSIFIER = toKClassifier;
        TO_NULLABLE_KCLASSIFIER = toNullableKClassifier;
        NEW_CONCURRENT_MAP = newConcurrentMap;
        IS_CAPTURED_TYPE = isCapturedType;
        NULL_FUNCTION_DESCRIPTOR = nullFunctionDescriptor;
        NULL_FUNCTION_DESCRIPTOR_2 = nullFunctionDescriptor2;
        NULL_FUNCTION_DESCRIPTOR_3 = nullFunctionDescriptor3;
        IS_BUILTIN_SPECIAL_PROPERTY = isBuiltinSpecialProperty;
        ANNOTATIONS_AS_SEQUENCE = annotationsAsSequence;
        FLOAT_ARRAY_VALUE = floatArrayValue;
        FLOAT_ARRAY_VALUE_2 = floatArrayValue2;
        STUB_TYPE_CHECK = stubTypeCheck;
        EMPTY_STRING = emptyString;
        IDENTITY_TYPE = identityType;
        VARARGS_STRING = varargsString;
        DESCRIPTOR_NAME = descriptorName;
        PARAMETER_TYPE = parameterType;
        CLASS_ID_ZERO = classIdZero;
        ALWAYS_TRUE = alwaysTrue;
        TYPE_TO_STRING = typeToString;
        TYPE_TO_STRING_2 = typeToString2;
        TYPE_TARGET_ANNOTATION = typeTargetAnnotation;
        BUILTIN_FRAGMENT = builtinFragment;
        RETURN_TYPE_CLASS = returnTypeClass;
    }

    /**
     * Any int is accepted; ids not handled by a case, including 29 and negatives, fall to the
     * default Method branch.
     */
    public ReflectMapper(int id) {
        this.$$id = id;
    }

    @Override
    public final Object invoke(Object p1) {
        // Shared by several cases: emptyList supplies both the argument list and the annotation
        // list for createType, and unit is the fixed Unit result.
        EmptyList emptyList = EmptyList.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.$$id) {
            // Ids 0, 15 and 16 ignore p1 and return Unit.
            case 0:
                return unit;
            // Formats a Map.Entry with a String key as key=value. Arrays go through the matching
            // Arrays.toString overload so their elements are printed, e.g. key "size" with
            // int[]{1, 2} yields "size=[1, 2]"; any other value uses its own toString.
            case 1: {
                Map.Entry entry = (Map.Entry) p1;
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                String text;
                if (value instanceof boolean[]) {
                    text = Arrays.toString((boolean[]) value);
                } else if (value instanceof char[]) {
                    text = Arrays.toString((char[]) value);
                } else if (value instanceof byte[]) {
                    text = Arrays.toString((byte[]) value);
                } else if (value instanceof short[]) {
                    text = Arrays.toString((short[]) value);
                } else if (value instanceof int[]) {
                    text = Arrays.toString((int[]) value);
                } else if (value instanceof float[]) {
                    text = Arrays.toString((float[]) value);
                } else if (value instanceof long[]) {
                    text = Arrays.toString((long[]) value);
                } else if (value instanceof double[]) {
                    text = Arrays.toString((double[]) value);
                } else if (value instanceof Object[]) {
                    text = Arrays.toString((Object[]) value);
                } else {
                    text = value.toString();
                }
                return key + "=" + text;
            }
            // Returns a boxed Boolean telling whether the signature from
            // MethodSignatureMappingKt.b is contained in SpecialGenericSignatures.f, for any
            // callable descriptor.
            case 2: {
                CallableMemberDescriptor descriptor = (CallableMemberDescriptor) p1;
                return ListUtils.contains((Iterable) SpecialGenericSignatures.f, MethodSignatureMappingKt.b(descriptor));
            }
            // Adds a FunctionDescriptor test first; && short-circuits, so other descriptors return
            // false without computing a signature.
            case 3: {
                CallableMemberDescriptor descriptor = (CallableMemberDescriptor) p1;
                return descriptor instanceof FunctionDescriptor
                        && ListUtils.contains((Iterable) SpecialGenericSignatures.f, MethodSignatureMappingKt.b(descriptor));
            }
            // Cases 4 and 5 build a new KClassImpl or KPackageImpl around p1 on every call;
            // nothing is cached here.
            case 4:
                return new KClassImpl<>((Class) p1);
            case 5:
                return new KPackageImpl((Class) p1);
            // Cases 6 and 7 differ only in the nullable flag given to createType, false for 6 and
            // true for 7, both with no type arguments and no annotations.
            case 6:
                return KClassifiers.createType(CachesKt.a((Class) p1), emptyList, false, emptyList);
            case 7:
                return KClassifiers.createType(CachesKt.a((Class) p1), emptyList, true, emptyList);
            // Ignores p1 and returns a new, empty ConcurrentHashMap each time.
            case 8:
                return new ConcurrentHashMap<>();
            case 9: {
                // p1 must be an UnwrappedType; the result is whether its K0() value is a
                // CapturedTypeConstructor.
                KotlinType type = (UnwrappedType) p1;
                return type.K0() instanceof CapturedTypeConstructor;
            }
            // Ids 10 to 12 ignore p1 and return null.
            case 10:
                return null;
            case 11:
                return null;
            case 12:
                return null;
            case 13:
                // Returns whatever ClassicBuiltinSpecialProperties.b gives for the callable
                // descriptor.
                return ClassicBuiltinSpecialProperties.b((CallableMemberDescriptor) p1);
            case 14:
                // Wraps p1, an Annotations iterable, in a Kotlin Sequence.
                return new CollectionsKt___CollectionsKt$asSequence$$inlined$Sequence$1((Annotations) p1);
            case 15:
                return unit;
            case 16:
                return unit;
            // Returns any KotlinType unchanged except a StubTypeForBuilderInference, for which
            // throw null raises NullPointerException.
            case 17: {
                KotlinType type = (KotlinType) p1;
                if (type instanceof StubTypeForBuilderInference) {
                    throw null;
                }
                return type;
            }
            // Cases 18 and 20 return the fixed strings "" and "...", ignoring p1.
            case 18:
                return "";
            // Returns p1 itself after the cast, so a value that is not a KotlinType fails with
            // ClassCastException.
            case 19:
                return (KotlinType) p1;
            case 20:
                return "...";
            // Returns the result of e_2() on the declaration descriptor.
            case 21:
                return ((DeclarationDescriptor) p1).e_2();
            // Returns the declared type of the value parameter.
            case 22:
                return ((ValueParameterDescriptor) p1).getType();
            // Returns Integer 0; case 24 returns Boolean.TRUE; both ignore p1.
            case 23:
                return 0;
            case 24:
                return Boolean.TRUE;
            // Cases 25 and 26 behave identically, returning the KotlinType's toString.
            case 25:
                return ((KotlinType) p1).toString();
            case 26:
                return ((KotlinType) p1).toString();
            // Looks up a value parameter through DescriptorResolverUtils.b, using a module lookup
            // keyed by StandardNames.FqNames.t. When the parameter or its type is null, it returns
            // ErrorUtils.c's error type of kind UNMAPPED_ANNOTATION_TARGET_TYPE instead of null.
            case 27: {
                ModuleDescriptor descriptor = (ModuleDescriptor) p1;
                ValueDescriptor parameter = DescriptorResolverUtils.b(JavaAnnotationMapper.b,
                        descriptor.n().j(StandardNames.FqNames.t));
                if (parameter != null) {
                    KotlinType type = parameter.getType();
                    if (type != null) {
                        return type;
                    }
                }
                return ErrorUtils.c(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE);
            }
            // Keeps only the BuiltInsPackageFragment entries from the module's fragments for
            // JvmBuiltInClassDescriptorFactory.f, in their iteration order, and returns the first
            // one through ListUtils.first.
            case 28: {
                ModuleDescriptor descriptor = (ModuleDescriptor) p1;
                Iterable fragments = (Iterable) descriptor.J(JvmBuiltInClassDescriptorFactory.f).D();
                ArrayList list = new ArrayList<>();
                for (Object fragment : fragments) {
                    if (fragment instanceof BuiltInsPackageFragment) {
                        list.add(fragment);
                    }
                }
                return (BuiltInsPackageFragment) ListUtils.first(list);
            }
            // Reached for id 29 and any other unlisted id: p1 must be a java.lang.reflect.Method,
            // and its return-type Class is passed to ReflectClassUtilKt.b.
            default: {
                Class returnType = ((Method) p1).getReturnType();
                return ReflectClassUtilKt.b(returnType);
            }
        }
    }
}
