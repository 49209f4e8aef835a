/*
 * Resolves a default nullability report level for an annotation name, packaged as a function
 * reference so it can be passed wherever a one-argument function is expected. invoke tries one
 * lookup first and then a second, version-aware one, falling back to a fixed level.
 */
package unnamed

import kotlin.KotlinVersion
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.load.java.JavaNullabilityAnnotationSettingsKt
import kotlin.reflect.jvm.internal.impl.load.java.JavaNullabilityAnnotationsStatus
import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStates
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel
import kotlin.reflect.jvm.internal.impl.name.FqName

class NullabilityReportLevelResolver(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val fqName = p1 as FqName
        val annotationPackage = JavaNullabilityAnnotationSettingsKt.a
        val configuredStates = NullabilityAnnotationStates.Companion.b
        val kotlinVersion = KotlinVersion(1, 7, 20)
        // A non-null level from this first lookup is returned as is, with no version check.
        val reportLevel = configuredStates.c.invoke(fqName) as ReportLevel?
        if (reportLevel != null) {
            return reportLevel
        }
        val defaultStates = JavaNullabilityAnnotationSettingsKt.c
        val javaNullabilityAnnotationsStatus = defaultStates.c.invoke(fqName) as JavaNullabilityAnnotationsStatus?
        if (javaNullabilityAnnotationsStatus == null) {
            return ReportLevel.IGNORE
        }
        val sinceVersion = javaNullabilityAnnotationsStatus.b
        // Example: a since-version of 1.8.0 is later than 1.7.20, so a is returned; a
        // since-version of 1.5.0 is not later, so c is returned; a null since-version returns a.
        return if (sinceVersion == null || sinceVersion > kotlinVersion) javaNullabilityAnnotationsStatus.a else javaNullabilityAnnotationsStatus.c
    }

    companion object {
        /**
         * Shared instance naming getDefaultReportLevelForAnnotation with arity 1 and its JVM
         * signature, usable as a plain Function1.
         */
        @JvmField
        val INSTANCE = NullabilityReportLevelResolver(
            1,
            JavaNullabilityAnnotationSettingsKt::class.java,
            "getDefaultReportLevelForAnnotation",
            "getDefaultReportLevelForAnnotation(Lorg/jetbrains/kotlin/name/FqName;)Lorg/jetbrains/kotlin/load/java/ReportLevel;",
            1,
        )
    }
}
