/*
 * A Function0 whose invoke returns one of many values chosen by the variant fixed at construction.
 * The values include kotlinx enum, nullable, list and map serializers, an OkHttpClient, several
 * defaults for composition locals, and a coroutine dispatcher. Because variant never changes, each
 * instance always yields the same kind of value, though several cases build a fresh object on
 * every call. Callers must pick the variant matching the type they cast the result to.
 */
package unnamed;

import android.graphics.PathMeasure;

import com.zoho.dashboards.settingView.views.ProductSettingsFragmentKt;
import com.zoho.dashboards.zdfeature.reports.pivot.PivotResourcesKt;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.NullableSerializer;

public final class ProviderFactory2 implements Function0 {
   public final int variant;

   public ProviderFactory2(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            // Serializer for NotificationType under its fully qualified serial name. The names and
            // annotation arrays have 16 slots, matched to values() by position.
            return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer(
               "com.zoho.zdcore.notification.NotificationType",
               NotificationType.values(),
               new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", null},
               new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null}
            );
         case 1:
            // Each call builds a new OkHttpClient with default builder settings, so callers
            // wanting one shared client must keep the result.
            return new OkHttpClient.Builder().build();
         case 2:
            return BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
         case 3:
            // Cases 2 and 3 return the same kind of nullable String serializer.
            return BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
         case 4:
            return BuiltinSerializersKt.getNullable(OrgConfigSerializer.INSTANCE);
         case 5:
            return BuiltinSerializersKt.getNullable(OrgInfoSerializer.INSTANCE);
         case 6:
            return BuiltinSerializersKt.getNullable(OrgStatusSerializer.INSTANCE);
         case 7:
            return new OverscrollConfiguration();
         case 8: {
            ProvidableLocal local = OverscrollLocals.LOCAL;
            return DefaultOverscroll.INSTANCE;
         }
         case 9:
            return new PathMeasureWrapper(new PathMeasure());
         case 10: {
            ProvidableLocal local = PivotColorLocals.LOCAL;
            // This case returns null, as case 24 does.
            return null;
         }
         case 11:
            return new PivotColors2(true);
         case 12:
            return PivotResourcesKt.localPivotColors();
         case 13:
            return new PivotDrawables(true);
         case 14:
            return PivotResourcesKt.localPivotDrawables();
         case 15: {
            ProvidableLocal local = PivotSizeLocals.LOCAL;
            // Returned boxed as a Float of 24.0.
            return 24.0F;
         }
         case 16:
            return PivotResourcesKt.localPivotIconSize();
         case 17:
            return new ScrollViewColors2(30, 0L, true);
         case 18:
            return PivotResourcesKt.localScrollViewColors();
         case 19:
            return BuiltinSerializersKt.getNullable(AxisConfigSerializer.INSTANCE);
         case 20:
            return BuiltinSerializersKt.getNullable(XAxisConfigSerializer.INSTANCE);
         case 21:
            return BuiltinSerializersKt.getNullable(TextAxisConfigSerializer.INSTANCE);
         case 22:
            // Nullable serializer for a list of strings.
            return BuiltinSerializersKt.getNullable(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE));
         case 23: {
            DispatcherKey key = CoroutineDispatcher2.Key;
            return CoroutineDispatchers.shared;
         }
         case 24: {
            UnitValue value = UnitHolder.DEFAULT;
            return null;
         }
         case 25:
            return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer(
               "com.zoho.zdcore.notification.PreviousRole", PreviousRole.values(), new String[]{"1", "2", "3", null}, new Annotation[][]{null, null, null, null}
            );
         case 26:
            return PreviousRole.Companion.serializer();
         case 27:
            return ProductSettingsFragmentKt.emptyAction();
         case 28: {
            StringSerializer serializer = StringSerializer.INSTANCE;
            // Serializer for a map from String to a map from String to String.
            return BuiltinSerializersKt.MapSerializer(serializer, BuiltinSerializersKt.MapSerializer(serializer, serializer));
         }
         // Any variant outside 0 to 28 is not rejected; it yields the same nested map serializer
         // as case 28.
         default: {
            StringSerializer serializer = StringSerializer.INSTANCE;
            return BuiltinSerializersKt.MapSerializer(serializer, BuiltinSerializersKt.MapSerializer(serializer, serializer));
         }
      }
   }
}
