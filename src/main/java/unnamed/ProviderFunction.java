/*
 * Acts as one zero-argument factory that serves many call sites: the int given at construction
 * picks which object invoke builds or fetches. Most ids return a fresh serializer, state holder,
 * regex or default value on every call, and others delegate to static helpers. Ids 13 and 17 only
 * trigger class setup and yield null. The id is final, so one instance keeps returning the same
 * kind of result.
 */
package unnamed;

import com.zoho.dashboards.comments.views.SendAttachmentViewKt;
import com.zoho.dashboards.common.SessionHelperFunctions;
import com.zoho.dashboards.dashboardView.view.SelectionDialogHandler;
import com.zoho.dashboards.reportView.interactor.ReportViewInteractor;
import com.zoho.dashboards.shareview.ShareViewPresenter;
import com.zoho.dashboards.shareview.views.PublishConfigurationsKt;
import com.zoho.dashboards.shareview.views.ShareNavHostKt;
import com.zoho.dashboards.shareview.views.ShareScreenKt;
import com.zoho.dashboards.zdfeature.filter.ui.editor.SelectionFilterEditorKt;
import com.zoho.dashboards.zdfeature.reports.theme.ReportThemeLocalsKt;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlinx.serialization.internal.NullableSerializer;

public final class ProviderFunction implements Function0 {
    /**
     * Selects the case in invoke. Ids 0 to 28 have their own cases, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int classId;

    public ProviderFunction(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached here: cases that use new return a distinct object on each call, so a
        // caller that needs one shared instance must keep it itself.
        switch (this.classId) {
            case 0:
                // Cases 0 to 3 build the same nested string-map serializer, so any of those ids
                // gives an equal result (kotlinx's MapSerializer, through KeyValueSerializer).
                return KeyValueSerializerKt.KeyValueSerializer(StringSerializer.INSTANCE, KeyValueSerializerKt.KeyValueSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE, 1), 1);
            case 1:
                return KeyValueSerializerKt.KeyValueSerializer(StringSerializer.INSTANCE, KeyValueSerializerKt.KeyValueSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE, 1), 1);
            case 2:
                return KeyValueSerializerKt.KeyValueSerializer(StringSerializer.INSTANCE, KeyValueSerializerKt.KeyValueSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE, 1), 1);
            case 3:
                return KeyValueSerializerKt.KeyValueSerializer(StringSerializer.INSTANCE, KeyValueSerializerKt.KeyValueSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE, 1), 1);
            case 4:
                return PublishConfigurationsKt.createRefreshIntervalState();
            case 5:
                // The animated value starts at 0.0 and uses the float converter; the remaining
                // arguments are passed as they stand.
                return new AnimatedValueHolder(new AnimatedValue(Float.valueOf(0.0F), ValueConverters.floatConverter, null, 12));
            case 6:
                return new NullableSerializer(ZeroCache.INSTANCE, 0);
            case 7:
                return ReportThemeLocalsKt.isNightModeEnabled();
            case 8:
                return ReportThemeLocalsKt.isLargeScreenEnabled();
            case 9:
                return ReportViewInteractor.createDefault();
            case 10:
                // Matches a whole string of '#' followed by exactly six or exactly three hex
                // digits, in either case. "#1A2b3C" and "#fff" match; "#1234" and "1A2B3C" do not.
                return new Regex("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");
            case 11:
                return new DefaultAllFilter();
            case 12:
                // The backing LinkedHashMap starts empty and keeps entries in insertion order.
                return new SavedValueRegistry(new LinkedHashMap<>());
            case 13:
                {
                    // reading the field forces class initialization
                    LocalValue value = LocalDefaults.value;
                    // Only the initialization side effect matters here; this case always returns
                    // null.
                    return null;
                }
            case 14:
                return new Bounds(0);
            case 15:
                return SelectionDialogHandler.noOpCancelAction();
            case 16:
                return SelectionFilterEditorKt.returnUnit();
            case 17:
                {
                    // reading the field forces class initialization
                    SharedValue value = SharedDefaults.value;
                    return null;
                }
            case 18:
                return SendAttachmentViewKt.noOpAction();
            case 19:
                return SessionHelperFunctions.Companion.getOrgDetailsEmptyCompletion();
            case 20:
                return new Shapes();
            case 21:
                return new NullableSerializer(UserInfoSerializer.INSTANCE, 0);
            case 22:
                return new NullableSerializer(UnitHolder.INSTANCE, 0);
            case 23:
                return ShareNavHostKt.createBooleanState();
            case 24:
                return ShareNavHostKt.createIsFetchingState();
            case 25:
                return ShareNavHostKt.createUpdateFlagState();
            case 26:
                return ShareScreenKt.createEmptyStringState();
            case 27:
                return ShareScreenKt.createTrueState();
            case 28:
                return ShareViewPresenter.noOpCallback();
            // Reached for any id not listed above, so an out-of-range id yields this nullable
            // serializer rather than an error.
            default:
                return new NullableSerializer(LocalsHolder.INSTANCE, 0);
        }
    }
}
