/*
 * Supplies one value per index fixed at construction, and invoke switches on that index each time
 * it runs. The values include element descriptors for the table and widget report types and for
 * the visual-type enum. Others are nullable serializers for contact entries, durations and column
 * data, or the results of report, tooltip, settings and share helpers. One index clears
 * DataManagerHolder instead. Indices outside 0 to 28 produce the current UTC time resolved through
 * Instant2. Nothing is cached, so the constructing cases build a new object on each call.
 */
package unnamed;

import com.zoho.dashboards.zdapp.settings.ZDSettingsActivity;
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDSelectionTooltipCardKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportViewShellKt;
import com.zoho.dashboards.zdfeature.settings.config.ZDSettingsConfig;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsListPaneKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsSignOutDialogsKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareApplyPermissionsScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareEditSharedDetailsScreenKt;

import java.lang.annotation.Annotation;
import kotlinx.serialization.internal.NullableSerializer;
import java.time.Clock;
import java.time.Instant;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceFactory3 implements Function0 {

    /**
     * There is no range check; negative values and anything above 28 reach the default branch.
     */
    public final int index;

    public ServiceFactory3(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;

        switch(index) {
            case 0:
                {
                    TableObject tableObject = TableObject.INSTANCE;
                    // A fresh annotation array is built per call; table and widget both use the
                    // discriminator key dashboardReportType and differ only in serial name and
                    // object singleton.
                    Annotation[] annotationArray = new Annotation[] {new ClassDiscriminator("dashboardReportType")};
                    return new ElementDescriptor("table", tableObject, annotationArray);
                }
            case 1:
                {
                    WidgetObject widgetObject = WidgetObject.INSTANCE;
                    Annotation[] anotherAnnotationArray = new Annotation[] {new ClassDiscriminator("dashboardReportType")};
                    return new ElementDescriptor("widget", widgetObject, anotherAnnotationArray);
                }
            case 2:
                // Cases 2 and 3 forward to report view shell helpers and return their results
                // unchanged.
                return ZDReportViewShellKt.e();
            case 3:
                return ZDReportViewShellKt.b();
            case 4:
                {
                    // values() returns a new copy of the ChartType2 constants each time, and that
                    // copy is paired with the fully qualified enum name.
                    ChartType2[] zDReportVisualTypeArray = ChartType2.values();
                    return new ElementDescriptor(
                            zDReportVisualTypeArray,
                            "com.zoho.zdcore.zdservice.report.modals.ZDReportVisualType"
                    );
                }
            case 5:
                return ZDSelectionTooltipCardKt.d();
            case 6:
                return ZDSelectionTooltipCardKt.f();
            case 7:
                return ZDSelectionTooltipCardKt.b();
            case 8:
                // The only branch run purely for its side effect: it clears the holder and returns
                // Unit rather than a built value.
                DataManagerHolder.INSTANCE.clear();
                return Unit.INSTANCE;
            case 9:
                return ZDSettingsActivity.W();
            case 10:
                return ZDSettingsActivity.N();
            case 11:
                return ZDSettingsConfig.a();
            case 12:
                return ZDSettingsListPaneKt.h();
            case 13:
                return ZDSettingsSignOutDialogsKt.h();
            case 14:
                return ZDSettingsSignOutDialogsKt.e();
            case 15:
                return ZDShareApplyPermissionsScreenKt.d();
            case 16:
                return ZDShareApplyPermissionsScreenKt.h();
            case 17:
                {
                    // Cases 17 through 23 are identical: each wraps the same contact-entry
                    // serializer singleton in a new NullableSerializer, so each call yields a
                    // distinct wrapper around one shared serializer.
                    ZDShareContactEntrySerializer serializer = ZDShareContactEntrySerializer.INSTANCE;
                    return new NullableSerializer(serializer);
                }
            case 18:
                {
                    ZDShareContactEntrySerializer serializer = ZDShareContactEntrySerializer.INSTANCE;
                    return new NullableSerializer(serializer);
                }
            case 19:
                {
                    ZDShareContactEntrySerializer serializer = ZDShareContactEntrySerializer.INSTANCE;
                    return new NullableSerializer(serializer);
                }
            case 20:
                {
                    ZDShareContactEntrySerializer serializer = ZDShareContactEntrySerializer.INSTANCE;
                    return new NullableSerializer(serializer);
                }
            case 21:
                {
                    ZDShareContactEntrySerializer serializer = ZDShareContactEntrySerializer.INSTANCE;
                    return new NullableSerializer(serializer);
                }
            case 22:
                {
                    ZDShareContactEntrySerializer serializer = ZDShareContactEntrySerializer.INSTANCE;
                    return new NullableSerializer(serializer);
                }
            case 23:
                {
                    ZDShareContactEntrySerializer serializer = ZDShareContactEntrySerializer.INSTANCE;
                    return new NullableSerializer(serializer);
                }
            case 24:
                {
                    // Cases 24, 25 and 27 use the two-argument constructor with 0, unlike the
                    // contact-entry cases above.
                    IntegerDurationSerializer serIntegerDurationSerializer = IntegerDurationSerializer.INSTANCE;
                    return new NullableSerializer(serIntegerDurationSerializer, 0);
                }
            case 25:
                {
                    IntegerDurationSerializer serIntegerDurationSerializer = IntegerDurationSerializer.INSTANCE;
                    return new NullableSerializer(serIntegerDurationSerializer, 0);
                }
            case 26:
                // Index 26 breaks the run of duration serializers and forwards to the
                // edit-shared-details helper.
                return ZDShareEditSharedDetailsScreenKt.t();
            case 27:
                {
                    IntegerDurationSerializer serIntegerDurationSerializer = IntegerDurationSerializer.INSTANCE;
                    return new NullableSerializer(serIntegerDurationSerializer, 0);
                }
            case 28:
                {
                    // Column data uses the same two-argument form with 0.
                    ShareColumnDataSerializer shareColumnDataSerializer = ShareColumnDataSerializer.INSTANCE;
                    return new NullableSerializer(shareColumnDataSerializer, 0);
                }
            default:
                {
                    Instant2.Companion companion = Instant2.Companion;
                    // Reads the current instant from the system UTC clock on every call, so two
                    // invocations normally return different times.
                    Clock utcClock = Clock.systemUTC();
                    Instant newInstant = utcClock.instant();
                    // Throws NullPointerException if the clock yields null, before Instant2 is
                    // built.
                    Objects.requireNonNull(newInstant);
                    return new Instant2(newInstant).resolve();
                }
        }
    }
}
