package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@kotlinx.serialization.Serializable
public final class ReportLoading extends ReportState {
   public static final ReportLoading INSTANCE = new ReportLoading();
   /**
    * PUBLICATION mode may run the initializer more than once under contention, but only one
    * serializer is kept.
    */
   // SerializerInitializer kind 1 (the "loading" object serializer, as SerializerSupplier kind 1 states it) as the plain lambda.
   public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new SingletonSerializer<>("loading", ReportLoading.INSTANCE, new java.lang.annotation.Annotation[0]));

   /**
    * Every ReportLoading counts as equal, and the constant hash stays consistent with that.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ReportLoading)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -382082675;
   }

   public final Serializer serializer() {
      return (Serializer)$cachedSerializer$delegate.getValue();
   }

   @Override
   public final String toString() {
      return "ZDReportLoading";
   }
}
