/*
 * A zero-argument factory whose result depends on the switchField fixed at construction, with 29
 * numbered cases plus a default. Results range from constants and Unit, through wrapped defaults
 * and enum serial descriptors, to reflective lookups of non-public SQLiteDatabase methods and a
 * Compose mutable state. The collection and state cases build new objects on each invoke, so every
 * caller gets a distinct instance.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.zoho.dashboards.common.FilterAPI;
import com.zoho.dashboards.components.FullDateTimePickerKt;
import com.zoho.dashboards.components.filterView.FilterViewUtil;
import com.zoho.dashboards.explorer.views.FolderOptionFragment;
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsuleBarKt;
import com.zoho.dashboards.zdfeature.filter.ui.editor.FilterEditorSheetKt;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ValueSupplier implements Function0 {
    public final int switchField;

    public ValueSupplier(int i) {
        this.switchField = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Class<?> returnType;
        // Any value outside 0 to 28 falls to the default branch, which yields null.
        switch (this.switchField) {
            case 0:
                float f = ConstantsHolder.defaultValue;
                return Unit.INSTANCE;
            case 1:
                float f2 = ConstantsHolder.defaultValue;
                return Boolean.TRUE;
            case 2:
                // Cases 2, 3 and 7 each build a new ValueWrapper around FallbackHolder.value with
                // a zero second argument.
                return new ValueWrapper(FallbackHolder.value, 0);
            case 3:
                return new ValueWrapper(FallbackHolder.value, 0);
            case 4:
                ExportViewType[] values = ExportViewType.values();
                // getClass() serves as a null check on the array before it is passed on.
                values.getClass();
                return new ElementDescriptor(values, "com.zoho.zdcore.zdaskzia.dataModal.ExportViewType");
            case 5:
                return FilterAPI.createNetworkHandler();
            case 6:
                return FilterCapsuleBarKt.emptyUnitAction();
            case 7:
                return new ValueWrapper(FallbackHolder.value, 0);
            case 8:
                return FilterEditorSheetKt.emptyUnitCallback();
            case 9:
                return FilterEditorSheetKt.emptyUnitAction();
            case 10:
                return FilterEditorSheetKt.emptyUnitHandler();
            case 11:
                return FilterViewUtil.ignoreCancelAction();
            case 12:
                return Boolean.FALSE;
            case 13:
                return FolderOptionFragment.noOpCallback();
            case 14:
                try {
                    // Looks up the non-public, parameterless getThreadSession and makes it
                    // callable. Any Throwable, such as NoSuchMethodException or SecurityException,
                    // yields null, so callers must accept null.
                    Method declaredMethod5 = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod5.setAccessible(true);
                    return declaredMethod5;
                } catch (Throwable unused) {
                    return null;
                }
            case 15:
                try {
                    String[] strArr = ReflectionCache.methodNames;
                    // Depends on the method held by ReflectionCache.lazyBeginTransaction: its
                    // return type is searched for a beginTransaction that takes int,
                    // SQLiteTransactionListener, int and CancellationSignal. A null method or
                    // return type gives null, and a failed lookup throws NoSuchMethodException,
                    // which is also mapped to null.
                    Method method = (Method) ReflectionCache.lazyBeginTransaction.getValue();
                    return (method == null || (returnType = method.getReturnType()) == null) ? null : returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                } catch (Throwable unused2) {
                    return null;
                }
            case 16:
                return FullDateTimePickerKt.resetFullDateTimePicker();
            case 17:
                return new ValueWrapper(LocalHostProvider.instance, 0);
            case 18:
                return new ValueWrapper(LocalContextProvider.instance, 0);
            case 19:
                // Reaching this case means no value was supplied for the composition local, so it
                // fails rather than returning a default.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 20:
                return new Attributes();
            case 21:
                // Cases 21 and 22 each return a new empty ArrayList, and case 23 a new empty
                // LinkedHashMap, on every call.
                return new ArrayList();
            case 22:
                return new ArrayList();
            case 23:
                return new LinkedHashMap();
            case 24:
                // Serial names are assigned by position: the first IconDisplayOption constant is
                // written as "0", the second as "1" and the third as "2". Each null annotation
                // entry gives that constant no annotations.
                return EnumSerializerFactory.createEnumDescriptor("com.zoho.zdcore.zdtable.modal.IconDisplayOption", IconDisplayOption.values(), new String[]{"0", "1", "2"}, new Annotation[][]{null, null, null});
            case 25:
                // Uses the same scheme with four entries, "0" through "3", for the ImageSourceType
                // constants.
                return EnumSerializerFactory.createEnumDescriptor("com.zoho.zdcore.zdtable.modal.ImageOption", ImageSourceType.values(), new String[]{"0", "1", "2", "3"}, new Annotation[][]{null, null, null, null});
            case 26:
                Object themeTokens = OptionalModifier.tokenCache;
                return DefaultColors.defaults;
            case 27:
                // Under structural equality, setting the state to an equal Boolean does not count
                // as a change.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 28:
                UnitHolder unitHolder = ThemeDefaults2.defaultState;
                return Boolean.FALSE;
            default:
                androidx.compose.runtime.ProvidableCompositionLocal<Object> unitHolder2 = SharedStoreHolder.store;
                return null;
        }
    }
}
