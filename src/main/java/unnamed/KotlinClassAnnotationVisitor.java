/*
 * Receives the arguments of one annotation and copies the ones it recognises into the shared
 * header visitor passed to the constructor. Scalar arguments go through e, which stores version
 * and multifileClassName. Array arguments go through f, which hands them to a data or strings
 * array visitor built around this object. The remaining callbacks ignore their input, and c
 * returns null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.ReadKotlinClassHeaderAnnotationVisitor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public final class KotlinClassAnnotationVisitor implements KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    public final ReadKotlinClassHeaderAnnotationVisitor header;

    public KotlinClassAnnotationVisitor(ReadKotlinClassHeaderAnnotationVisitor headerVisitor) {
        this.header = headerVisitor;
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
    public void a() {
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
    public void b(Name name, ClassLiteralValue classLiteralValue) {
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor c(ClassId classId, Name name) {
        return null;
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
    public void d(Name name, ClassId enumClassId, Name enumEntryName) {
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
    public void e(Object value, Name name) {
        // The string from name.f() selects which header field is written; any other name writes
        // nothing.
        String argumentName = name.f();
        if ("version".equals(argumentName)) {
            // A version that is not an int array is skipped, leaving header.a as it was.
            if (!(value instanceof int[])) {
                return;
            }
            this.header.a = (int[]) value;
        }
        else if ("multifileClassName".equals(argumentName)) {
            // A non-string value still writes null, replacing any earlier header.b.
            String string = value instanceof String ? (String) value : null;
            this.header.b = string;
        }
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
    public KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor f(Name name) {
        String argumentName = name.f();
        // data and filePartClassNames share DataArrayVisitor, strings gets StringsArrayVisitor,
        // and every other name returns null.
        if (!"data".equals(argumentName) && !"filePartClassNames".equals(argumentName)) {
            if ("strings".equals(argumentName)) {
                return new StringsArrayVisitor(this);
            }
            return null;
        }
        return new DataArrayVisitor(this);
    }
}
