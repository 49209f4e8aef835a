/*
 * One Function1 type stands in for six different one-argument callbacks. In invoke, caseIndex
 * picks the branch, and target, flag and argument are cast to whatever that branch needs. Cases 0,
 * 2 and the default branch forward straight to top-level functions. Cases 1 and 4 register
 * accessibility actions on a SemanticsPropertyReceiver, and case 3 turns a share API result into a
 * URL-or-error callback. Each branch returns either Unit or the forwarded function's result.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;
import kotlinx.serialization.internal.NullableSerializer;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import android.os.Bundle;

import com.zoho.dashboards.reportView.ReportViewActivity;
import com.zoho.dashboards.zdfeature.filter.ui.editor.DateRangeFieldsKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsScreenKt;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class ClickActionLambda implements Function1 {
    public final int caseIndex;
    public final Object target;
    public final boolean flag;
    public final Object argument;

    /**
     * Both constructors fill the same four fields and differ only in whether the boolean or the
     * target comes first, so either argument order compiles.
     */
    public ClickActionLambda(boolean bool, Object func, Object arg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = bool;
        this.target = func;
        this.argument = arg;
    }

    public ClickActionLambda(Object func, boolean bool, Object arg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = func;
        this.flag = bool;
        this.argument = arg;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Object obj = this.argument;
        boolean z = this.flag;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // In case 0 the target is the Function1, and argument and p1 are both Long; the
                // result of onDatePicked is returned as is.
                return DateRangeFieldsKt.onDatePicked((Function1) obj2, z, (Long) obj, (Long) p1);
            case 1:
                PagedNavigator pagedNavigator = (PagedNavigator) obj2;
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) p1;

                // flag chooses the pair of actions. True registers keys y and A with
                // ConditionalLaunchAction variants 0 and 1; false registers z and B with variants
                // 2 and 3. All four capture the same navigator and coroutine scope.
                if (z) {
                    ConditionalLaunchAction conditionalLaunchAction = new ConditionalLaunchAction(
                            pagedNavigator,
                            coroutineScope,
                            0);
                    KProperty[] propertyArr = PropertyKeys.a;
                    semantics.o(AccessibilityKeys.y, new AccessibilityActionData(null, conditionalLaunchAction));
                    ConditionalLaunchAction conditionalLaunchAction2 = new ConditionalLaunchAction(
                            pagedNavigator,
                            coroutineScope,
                            1);
                    semantics.o(AccessibilityKeys.A, new AccessibilityActionData(null, conditionalLaunchAction2));
                } else {
                    ConditionalLaunchAction conditionalLaunchAction3 = new ConditionalLaunchAction(
                            pagedNavigator,
                            coroutineScope,
                            2);
                    KProperty[] propertyArr2 = PropertyKeys.a;
                    semantics.o(AccessibilityKeys.z, new AccessibilityActionData(null, conditionalLaunchAction3));
                    ConditionalLaunchAction conditionalLaunchAction4 = new ConditionalLaunchAction(
                            pagedNavigator,
                            coroutineScope,
                            3);
                    semantics.o(AccessibilityKeys.B, new AccessibilityActionData(null, conditionalLaunchAction4));
                }
                return unit;
            case 2:
                // Case 2 passes the activity, the flag, the Bundle held in argument and the Long
                // in p1, and returns whatever the initializer returns.
                return ReportViewActivity.onReportActivityInitialized((ReportViewActivity) obj2, z, (Bundle) obj, (Long) p1);
            case 3:
                ShareRequestType payload = (ShareRequestType) obj2;
                ShareViewActionHandler info = (ShareViewActionHandler) obj;
                SealedPayload kind = (SealedPayload) p1;
                // kind is dereferenced up front, so a null result fails here with a
                // NullPointerException before anything is logged.
                kind.getClass();
                JsonObject element = kind.getJson();
                ZDErrorType onFailure = kind.getKind();
                PlatformAdapter.logInfo("SHARE", payload + " API Success");
                // flag picks the JSON key that holds the URL: true reads "privateUrl" and false
                // reads "publicUrl".
                String actionType = z ? "privateUrl" : "publicUrl";
                // Only ZDErrorType.None leads to decoding; any other kind reaches the callback
                // unchanged, paired with a null URL.
                if (onFailure == ZDErrorType.None) {
                    try {
                        JsonElement urlElement = element.get(actionType);
                        // A missing key makes get return null, so this call throws a
                        // NullPointerException, which the catch below turns into ResponseError. A
                        // value that cannot decode as a nullable string ends the same way.
                        urlElement.getClass();
                        // A JSON null decodes to a null string and is still reported with
                        // ZDErrorType.None.
                        info.invoke(JsonCodec.d.a((Serializer) NullableSerializer.a(StringSerializer.a), urlElement), onFailure);
                    } catch (Exception e) {
                        // Some exceptions carry no message, so the stack trace text is logged in
                        // its place and the logged string is never null.
                        String str = e.getMessage();
                        if (str == null) {
                            str = ExceptionsKt.stackTraceToString(e);
                        }
                        AppLogger.INSTANCE.tag("SHARE");
                        AppLogger.INSTANCE.error(str);
                        // A failure while reading or decoding reaches the callback as a null URL
                        // with ZDErrorType.ResponseError rather than as a thrown exception.
                        info.invoke(null, ZDErrorType.ResponseError);
                    }
                } else {
                    PlatformAdapter.logWarning("SHARE", payload + " api failed " + onFailure);
                    info.invoke(null, onFailure);
                }
                return unit;
            case 4:
                String description = (String) obj2;
                TaskTarget target = (TaskTarget) obj;
                SemanticsPropertyReceiver semantics2 = (SemanticsPropertyReceiver) p1;
                // The PropertyKeys.j call with 0 applies only when flag is true; the action under
                // key v and the description are set either way.
                if (z) {
                    PropertyKeys.j(semantics2, 0);
                }
                TaskInvoker taskInvoker = new TaskInvoker(target, 20);
                KProperty[] propertyArr3 = PropertyKeys.a;
                semantics2.o(AccessibilityKeys.v, new AccessibilityActionData(null, taskInvoker));
                PropertyKeys.k(semantics2, description);
                break;
            default:
                // Any caseIndex outside 0 to 4 lands here, with target as the String, argument as
                // the MutableState and p1 as the semantics receiver.
                return ZDNotificationsScreenKt.applySwipeRowSemantics((String) obj2, z, (MutableState) obj, (SemanticsPropertyReceiver) p1);
        }
        return unit;
    }
}
