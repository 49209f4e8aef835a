/*
 * Defers one of several actions as a no-argument function: the kind chosen at construction picks
 * the branch in invoke, and the three untyped slots plus the flag are cast back to that branch's
 * types. The two typed constructors fix kind 1 and kind 0; other kinds come from the general
 * constructor, whose caller must supply objects matching that branch's casts. Most branches
 * forward to a screen or interactor function, while kind 4 appends contact rows to a list.
 */
package unnamed;

import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.dashboardView.interactor.DashboardInteractor;
import com.zoho.dashboards.zdfeature.home.ui.ZDItemSortMenuKt;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsScreenKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.Regex;

public final class DeferredTask implements Function0 {

    public final int kind;

    public final boolean flag;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Objects must match the casts of the chosen kind; a mismatch surfaces only when invoke runs,
     * as ClassCastException.
     */
    public DeferredTask(int kind, Object first, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DeferredTask(Function3 first, boolean flag, String second, ErrorType third) {
        this.kind = 1;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    public DeferredTask(ChartRenderer3 first, TextShape2 second, BoundsHolder third, boolean flag) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Any kind other than 0 to 4 falls to the workspace-click branch.
        switch (kind) {
            case 0:
                {
                    PlotBase plot = (ChartRenderer3) first;
                    TextShape2 text = (TextShape2) second;
                    BoundsHolder bounds = (BoundsHolder) third;
                    return plot.geometry.placeText(text, bounds, 0, true, this.flag);
                }
            case 1:
                return DashboardInteractor.notifyError((Function3) first, flag, (String) second, (ErrorType) third);
            case 2:
                return ZDItemSortMenuKt.handleSortSelection(flag, (Function0) first, (StateHolder) second, (StateHolder) third);
            case 3:
                return ZDNotificationsScreenKt.handleNotificationAction(flag, (NotificationEntry) first, (StateHolder) second, (StateHolder) third);
            case 4:
                {
                    ArrayList list = (ArrayList) first;
                    ContactDetails contact = (ContactDetails) second;
                    ContactFieldKeys keys = (ContactFieldKeys) third;
                    // With the flag false nothing is added and the list is left as it was.
                    if (flag) {
                        list.add(new ContactHeaderItem(contact));
                        String value = contact.getFieldValue(keys.phone);
                        // Strip separators, then keep the value only if it looks like a phone number.
                        String phone = new Regex("[\\s\\-\\.\\(\\)]").f("", value);
                        // The pattern accepts an optional leading plus followed by 7 to 15 digits
                        // and nothing else. Example: "+15550104567" matches with 11 digits, "1234"
                        // does not.
                        if (!new Regex("^\\+?\\d{7,15}$").e(phone)) {
                            phone = null;
                        }
                        // The divider precedes the phone row only when a valid number remains, so
                        // a contact without one gets the header row alone.
                        if (phone != null) {
                            list.add(new DividerItem(false));
                            list.add(new PhoneNumberItem(phone));
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                return ZDWorkspaceScreenKt.handleWorkspaceClick(flag, (ZDWorkspaceMeta) first, (Function1) second, (Function0) third);
        }
    }
}
