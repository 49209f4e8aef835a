/*
 * Collects the String elements of an annotation array argument as they are visited, then passes
 * them all to consumeStrings as one array when the visit ends. Non-String plain values, enum
 * entries, class literals and nested annotations are skipped; visitAnnotation returns null.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public abstract class StringArrayAnnotationVisitor implements KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor {
    public final ArrayList<String> values = new ArrayList();

    public abstract void consumeStrings(String[] values);

    @Override
    public final void visit(Object value) {
        if (value instanceof String) {
            this.values.add((String) value);
        }

    }

    @Override
    public final void visitEnd() {
        // The empty array only supplies the element type. values is never cleared, so each call
        // passes everything collected so far.
        String[] data = new String[0];
        this.consumeStrings(this.values.toArray(data));
    }

    @Override
    public final void visitEnum(ClassId enumClassId, Name enumEntryName) {
    }

    @Override
    public final void visitClassLiteral(ClassLiteralValue value) {
    }

    @Override
    public final KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId) {
        return null;
    }
}
