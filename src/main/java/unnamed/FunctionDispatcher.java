/*
 * Packs many unrelated zero-argument callbacks into one Function0 class. The kind given at
 * construction picks a switch branch, and that branch casts the target object to the type it
 * expects. Branches either delegate to a static helper and return its result, or run a side effect
 * and return Unit, or build and return a value such as a database open helper, an
 * InputMethodManager, an input connection or a byte sink. If the kind and the target do not match,
 * invoke fails with a ClassCastException, not the constructor. Every kind outside 0 to 28 falls
 * through to ScreenNavigator.pop.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import com.zoho.dashboards.comments.views.ImageCropActivity;
import com.zoho.dashboards.components.filterView.FilterViewUtil;
import com.zoho.dashboards.explorer.FolderListState;
import com.zoho.dashboards.explorer.MoveToFolderPresenter;
import com.zoho.dashboards.explorer.views.MoveToFolder;
import com.zoho.dashboards.export.ExportFragment;
import com.zoho.dashboards.settingView.views.GridSettingState;
import com.zoho.dashboards.settingView.views.GridSettingsFragment;

import java.io.File;
import java.util.HashSet;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class FunctionDispatcher implements Function0 {
    public final int kind;
    public final Object target;

    public FunctionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // This is the shared return value for the branches that only run a side effect.
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                return ExportFragment.navigateBack((ExportFragment) obj);
            case 1:
                return FilterViewUtil.onResetFilter((FilterViewUtil) obj);
            case 2:
                ((ChangeEvent) obj).dispose();
                return unit;
            case 3:
                return FolderListState.onFilterRequested((FolderListState) obj);
            case 4:
                // Builds the platform SQLite helper from the holder's name, context and callback.
                // It places the file under the no-backup files directory when asked, and it
                // applies the write-ahead logging flag before returning the helper.
                DatabaseOpenHelper2 openHelper = (DatabaseOpenHelper2) obj;
                OpenHelperCallback callback = openHelper.callback;
                Context context = openHelper.context;
                String databaseName = openHelper.databaseName;
                SQLiteOpenHelper helper;
                // Place the database in the no-backup directory when requested
                if (databaseName != null && openHelper.useNoBackupDirectory) {
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    // requireNonNull fails at once if the platform reports no such directory.
                    // Otherwise the absolute path replaces the bare name, so the helper opens that
                    // exact file.
                    String absolutePath = new File(Objects.requireNonNull(noBackupFilesDir), databaseName).getAbsolutePath();
                    helper = new PlatformOpenHelper(context, absolutePath, new ApiBridge(18), callback);
                } else {
                    // A null name, or a name without the no-backup request, is passed to the
                    // helper unchanged.
                    helper = new PlatformOpenHelper(context, databaseName, new ApiBridge(18), callback);
                }
                // This runs on both paths, so the holder's flag sets the logging mode whichever
                // directory was chosen.
                helper.setWriteAheadLoggingEnabled(openHelper.writeAheadLoggingEnabled);
                return helper;
            case 5:
                ((Renderer) ((EngagementStatsDao) obj).renderer).refresh();
                return unit;
            case 6:
                ((TaggedHolder3) obj).loadGeoData(true);
                return unit;
            case 7:
                return GridSettingsFragment.resetToDefaults((GridSettingState) obj);
            case 8:
                return GridSettingsFragment.handleBackPress((GridSettingsFragment) obj);
            case 9:
                return ImageCropActivity.closeActivity((ImageCropActivity) obj);
            case 10:
                return ScopeUtils.wrap(((ScopeHolder) obj).getContext());
            case 11:
                // "input_method" is Context.INPUT_METHOD_SERVICE. The holder's primary object must
                // be a View for this cast, and kind 12 does the same with the holder's view field.
                Object systemService = ((View) ((TaggedHolder3) obj).primary).getContext().getSystemService("input_method");
                return (InputMethodManager) systemService;
            case 12:
                Object systemService2 = ((View) ((DataHolder) obj).view).getContext().getSystemService("input_method");
                return (InputMethodManager) systemService2;
            case 13:
                androidx.room.RoomDatabase database = ((DatabaseHolder) obj).database;
                // Returns true unless the database is in compatibility mode and is not yet open
                // internally. The result is boxed as a Boolean.
                return !database.inCompatibilityMode$room_runtime_release() || database.isOpenInternal();
            case 14:
                ComposeBindingState bindingState = (ComposeBindingState) obj;
                BindingOwner owner;
                // Observers are notified only while the listener state is false and an owner is
                // set. The owner is read inside the condition, so a null owner skips the call.
                if (!((Boolean) bindingState.listener.getValue()).booleanValue() && (owner = bindingState.owner) != null) {
                    ((BindingOwnerImpl) owner).notifyObservers();
                }
                return unit;
            case 15:
                // Reads the current state value on each call, so the caller gets the viewport end
                // of the latest measured list.
                return ((MeasuredListState) ((StateHolder) obj).state.getValue()).viewportEnd;
            case 16:
                // BaseInputConnection's second argument is fullEditor. Passing false makes this a
                // basic connection rather than a full editor.
                return new BaseInputConnection(((InputConnectionOwner) obj).view, false);
            case 17:
                ManagedValuesStore managedValuesStore = (ManagedValuesStore) ((LruBuffer) obj).cache.slot;
                // A disposed store is left untouched. Otherwise, entering while already composing
                // is reported through ErrorUtils2.fail. The composing flag is set only after
                // enterComposition, so a second call can detect the first.
                if (!managedValuesStore.isDisposed) {
                    if (managedValuesStore.isComposing) {
                        ErrorUtils2.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    managedValuesStore.enterComposition();
                    managedValuesStore.isComposing = true;
                }
                return unit;
            case 18:
                ((ActionHolder) obj).action.invoke();
                return unit;
            case 19:
                // Flushes two pairs of parallel lists. The node at position i in
                // semanticsObservers, or in layoutObservers, is visited with the TimeSource2 at
                // the same position in pointerObservers, or in drawObservers, and only if that
                // node is still attached.
                SnapshotObserverDelegate delegate = (SnapshotObserverDelegate) obj;
                delegate.isScheduled = false;
                HashSet<ObserverNode> hashSet = new HashSet<>();
                ObserverList observerList = delegate.semanticsObservers;
                if (observerList != null) {
                    Object[] elements = observerList.elements;
                    int size = observerList.size;
                    for (int i6 = 0; i6 < size; i6++) {
                        CellValue cellValue = (CellValue) elements[i6];
                        ObserverList observerList2 = delegate.pointerObservers;
                        // The partner list is created on demand, so it exists by the time it is
                        // indexed at the same position.
                        if (observerList2 == null) {
                            observerList2 = new ObserverList();
                            delegate.pointerObservers = observerList2;
                        }
                        TimeSource2 timeSource = (TimeSource2) observerList2.get(i6);
                        androidx.compose.ui.Modifier.Node node = cellValue.node.modifierNode;
                        // Detached nodes are skipped, but the clear below still removes them.
                        if (node.isAttached()) {
                            SnapshotObserverDelegate.visitSubtreeIf(node, timeSource);
                        }
                    }
                    // Both lists of a pair are cleared together, so their positions stay aligned
                    // for the next pass.
                    observerList.clear();
                    ObserverList observerList3 = delegate.pointerObservers;
                    if (observerList3 != null) {
                        observerList3.clear();
                    }
                }
                ObserverList observerList4 = delegate.layoutObservers;
                if (observerList4 != null) {
                    Object[] elements2 = observerList4.elements;
                    int size2 = observerList4.size;
                    for (int i7 = 0; i7 < size2; i7++) {
                        androidx.compose.ui.Modifier.Node modifierNode2 = (ObserverNode) elements2[i7];
                        ObserverList observerList5 = delegate.drawObservers;
                        if (observerList5 == null) {
                            observerList5 = new ObserverList();
                            delegate.drawObservers = observerList5;
                        }
                        TimeSource2 timeSource2 = (TimeSource2) observerList5.get(i7);
                        if (modifierNode2.isAttached()) {
                            SnapshotObserverDelegate.visitSubtreeIf(modifierNode2, timeSource2);
                        }
                    }
                    observerList4.clear();
                    ObserverList observerList6 = delegate.drawObservers;
                    if (observerList6 != null) {
                        observerList6.clear();
                    }
                }
                for (ObserverNode observerNode : hashSet) {
                    observerNode.dispose();
                }
                return unit;
            case 20:
                return MoveToFolder.dismiss((MoveToFolderPresenter) obj);
            case 21:
                byte[] bArr = (byte[]) obj;
                ByteSink sink = new ByteSink();
                // The length written is bArr.length, so the whole array is copied into a new sink.
                sink.write(bArr.length, bArr);
                return sink;
            case 22:
                return ((NestedFlingConnector) obj).nestedScope;
            case 23:
                return ((NestedScrollConnector) obj).getScope();
            case 24:
                ByteSource source = (ByteSource) obj;
                ByteSink sink2 = new ByteSink();
                // Reads every byte from the source through ZadUiComponents.readUriBytes, then
                // writes them into a fresh sink the same way kind 21 does.
                byte[] readUriBytes = ZadUiComponents.readUriBytes(source);
                sink2.write(readUriBytes.length, readUriBytes);
                return sink2;
            case 25:
                ((Renderer) ((HttpRequest) obj).first).refresh();
                return unit;
            case 26:
                ((ModuleHost) obj).dispatchPackLayout(true);
                return unit;
            case 27:
                Converter conversion = (Converter) obj;
                // Applies the holder's converter to the value stored next to it and returns the
                // result.
                return conversion.converter.convert(conversion.value);
            case 28:
                PolymorphicKClassSerializer serializer = (PolymorphicKClassSerializer) obj;
                // The polymorphic serializer's descriptor ("kotlinx.serialization.Polymorphic", elements "type"
                // and "value", bound to the base class): kotlinx's public PolymorphicSerializer builds exactly it.
                KClass baseClass = serializer.baseClass;
                // A new PolymorphicSerializer is built on every call, so the descriptor is created
                // again each time this callback runs.
                return new kotlinx.serialization.PolymorphicSerializer(baseClass).getDescriptor();
            default:
                // Every kind not listed, including negative ones, pops the ScreenNavigator target.
                return ScreenNavigator.pop((ScreenNavigator) obj);
        }
    }
}
