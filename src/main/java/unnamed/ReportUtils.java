/*
 * Static helpers shared by report, chart and crop code. They include string builders that append
 * values in a fixed order, map and list shortcuts, float arithmetic and measurement setters.
 * Compose helpers create a value and store it in the composer's current slot with
 * updateRememberedValue, and some return it. A few helpers return an exception instead of throwing
 * it, leaving the throw to the caller.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.dataModals.ReportMeasurementModal;
import com.zoho.dashboards.dataModals.ReportMeasurementSize;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Measurer;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.jvm.functions.Function2;

public abstract class ReportUtils implements HelperContract {
    /**
     * Stores i in the current slot, then hands i2 and the lambda to composer.apply, which
     * schedules the lambda to run with i2 on the node being built.
     */
    public static void emitInt(int i, Composer composerImpl, int i2, kotlin.jvm.functions.Function2 lambdaDispatcher22) {
        composerImpl.updateRememberedValue(Integer.valueOf(i));
        composerImpl.apply(Integer.valueOf(i2), lambdaDispatcher22);
    }

    public static Measurer rememberMeasurer(Composer composerImpl) {
        // The measurer works in the composition's current density (LocalDensity.current).
        Measurer constraintMeasurer = new Measurer(composerImpl.consume(CompositionLocalsKt.getLocalDensity()));
        // Each call makes a new measurer and overwrites the current slot with it.
        composerImpl.updateRememberedValue(constraintMeasurer);
        return constraintMeasurer;
    }

    public static ConstraintLayoutScope rememberScope(Composer composerImpl) {
        ConstraintLayoutScope scope = new ConstraintLayoutScope();
        composerImpl.updateRememberedValue(scope);
        return scope;
    }

    public static void setLandscapeSize(int i, int i2, int i3, int i4, ReportMeasurementModal reportMeasurementModal) {
        // The four ints go to ReportMeasurementSize in the order given; landscape and portrait
        // sizes are stored separately on the modal.
        reportMeasurementModal.setLandscape(new ReportMeasurementSize(i, i2, i3, i4));
    }

    public static void setPortraitSize(int i, int i2, int i3, int i4, ReportMeasurementModal reportMeasurementModal) {
        reportMeasurementModal.setPortrait(new ReportMeasurementSize(i, i2, i3, i4));
    }

    /**
     * The boolean goes before str: a builder holding "visible=" with str ";" and true yields
     * "visible=true;". The whole builder text is returned.
     */
    public static String appendBoolean(StringBuilder sb, String str, boolean z) {
        sb.append(z);
        sb.append(str);
        return sb.toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        // RecyclerView.exceptionLabel() (package-private), built from the same public parts.
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    /**
     * Appends j and then str and returns nothing; the builder is changed in place.
     */
    public static void appendTimestamp(long j, String str, StringBuilder sb) {
        sb.append(j);
        sb.append(str);
    }

    /**
     * Checks all five values in argument order through requireNonNegative.
     */
    public static void checkNonNegative(int i, int i2, int i3, int i4, int i5) {
        ValueChecks.requireNonNegative(i);
        ValueChecks.requireNonNegative(i2);
        ValueChecks.requireNonNegative(i3);
        ValueChecks.requireNonNegative(i4);
        ValueChecks.requireNonNegative(i5);
    }

    public static void appendAll(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    public static double cosScaleOffset(double d, double d2, double d3) {
        // Example: d = 0, d2 = 2 and d3 = 1 give cos 0 * 2 + 1 = 3.
        return (Math.cos(d) * d2) + d3;
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    /**
     * Two axes' labels as one axis label: their series labels comma-separated, as the chart data reads an axis label
     * back (split on "," and each part trimmed): ("Sales", "Profit") gives "Sales, Profit".
     */
    public static String mergeLabels(String acc, String label) {
        return acc + ", " + label;
    }

    public static String concatWithInt(int i, String str, String str2) {
        // The int comes last although it is the first parameter: (3, "page", "-") gives "page-3".
        return str + str2 + i;
    }

    public static float subtractAbsProduct(float f, float f2, float f3) {
        // Example: f = -2, f2 = 3 and f3 = 10 give 10 - |-6| = 4.
        return f3 - Math.abs(f * f2);
    }

    public static void setComposableState(Composer composer, CompositionLocalMap localsMap, Function2 setLocals, int i, Composer composerImpl) {
        NodeUpdater.set(composer, localsMap, setLocals);
        // The node's composite key hash is set only while inserting or when it differs from the
        // remembered one (Updater.set). The locals are set the same way above.
        NodeUpdater.set(composerImpl, Integer.valueOf(i), NodeSetters.SetCompositeKeyHash);
    }

    /**
     * A new MutableInteractionSource, remembered in the composer's current slot: the empty-slot
     * branch of remember { MutableInteractionSource() }.
     */
    public static MutableInteractionSource rememberInteractionSource(Composer composerImpl) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composerImpl.updateRememberedValue(source);
        return source;
    }

    public static ClassCastException castFailure(Object obj) {
        // A null obj throws NullPointerException here instead of returning.
        obj.getClass();
        return new ClassCastException();
    }

    public static MutableIntState rememberIntState(int i, Composer composerImpl) {
        MutableIntState intStateHolder = SnapshotIntStateKt.mutableIntStateOf(i);
        composerImpl.updateRememberedValue(intStateHolder);
        return intStateHolder;
    }

    public static KotlinNothingValueException throwUnreachable(String str) {
        // Returns the exception for the caller to throw once Checks.fail has run with the message.
        Checks.fail(str);
        return new KotlinNothingValueException();
    }

    public static Object getFromEnd(ArrayList arrayList, int i) {
        // i counts from the end starting at 1, so i = 1 is the last element. With i = 0, or i
        // above the size, the index falls outside the list and ArrayList.get throws
        // IndexOutOfBoundsException.
        return arrayList.get(arrayList.size() - i);
    }

    public static HashMap singletonMap(String str, String str2) {
        HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        return hashMap;
    }

    /**
     * If str equals str3, the second put replaces the first, leaving one entry mapped to str4.
     */
    public static HashMap pairMap(String str, String str2, String str3, String str4) {
        HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        hashMap.put(str3, str4);
        return hashMap;
    }

    /**
     * Floats use their own string form: ("w=", 1.5f, ", h=", 2f, "") gives "w=1.5, h=2.0".
     */
    public static String formatFloats(String str, float f, String str2, float f2, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(f);
        sb.append(str2);
        sb.append(f2);
        sb.append(str3);
        return sb.toString();
    }

    public static NoWhenBranchMatchedException noWhenBranch(Composer composerImpl, int i, boolean z) {
        // The when's unmatched branch opens and closes its replace group (z, the node flag, is
        // false for it) before throwing.
        composerImpl.startReplaceGroup(i);
        composerImpl.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }

    /**
     * Linear interpolation when called as (end, start, t, start): (50, 10, 0.25, 10) gives 40 *
     * 0.25 + 10 = 20. t = 0 returns start and t = 1 returns end.
     */
    public static float lerpFloat(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    public static StringBuilder buildString(int i, String str, String str2, String str3, String str4) {
        // Returns the builder rather than a string, so callers can keep appending; the int goes
        // after the three strings.
        return new StringBuilder(str).append(str2).append(str3).append(i).append(str4);
    }

    public static StringBuilder newBuilder(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }
}
