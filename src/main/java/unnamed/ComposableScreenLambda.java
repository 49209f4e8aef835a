/*
 * Packs the arguments of one of many composable functions into a single lambda object. The object
 * holds four Object slots, a boolean and two ints. When invoked with a Composer and an Integer, it
 * casts each slot to the type its target needs and calls that target. The id field picks the
 * target: typed constructors fix the id, while the two generic constructors take it as a
 * parameter. Each case restores the target's own argument order and places the flag and the two
 * captured ints where that signature expects them. The callee's result is returned unchanged.
 */
package unnamed;

import com.zoho.dashboards.comments.views.WhoCanCommentViewKt;
import com.zoho.dashboards.comments.views.commentitem.AttachmentState;
import com.zoho.dashboards.comments.views.commentitem.CommentAttachmentViewKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaTestHelpersKt;
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsuleContent;
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsuleKt;
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsuleSize;
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryScreenKt;
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryViewModel;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsCardsKt;
import com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDPivotHeaderCellViewKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDDefaultWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDNotificationPreferencesScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDProductSettingsScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsSectionComponentsKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSwitchAccountDetailHostKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

// Composable content lambda; id selects which screen function receives the captured arguments.
public final class ComposableScreenLambda implements Function2 {
    /**
     * Selects the switch case in invoke. Ids 0 to 14 each have a case; any other value, including
     * the 15 set by the ViewModelFactory2 constructor, reaches the default branch.
     */
    public final int id;
    public final boolean flag;

    /**
     * The slots are typed Object so one class can hold any target's arguments. Each slot must hold
     * exactly the type its case casts to, or invoke throws ClassCastException.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Captured at construction and passed on unchanged on every invoke. In every case the two ints
     * come directly before the Composer.
     */
    public final int changed;
    public final int changedBits;

    /**
     * Generic constructor with a caller-chosen id. Parameters map to arg0, arg1, arg3, flag, arg2,
     * so the third argument lands in arg3. It fits cases such as 5 and 6, whose arg0 holds a
     * ScreenModelState or AnnotatedTextSource.
     */
    public ComposableScreenLambda(Object arg0, Object arg1, Object arg3, boolean flag, Function arg2, int changed, int changedBits, int id) {
        this.id=id;this.arg0=arg0;this.arg1=arg1;this.arg3=arg3;this.flag=flag;this.arg2=arg2;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Generic constructor with arg0 typed Modifier2 and arg2 typed Function0. This matches cases
     * 0, 1, 3 and 8, where the modifier sits in arg0 and the callback in arg2. The id again comes
     * from the caller.
     */
    public ComposableScreenLambda(Object arg1, Object arg3, boolean flag, Function0 arg2, Modifier2 arg0, int changed, int changedBits, int id) {
        this.id=id;this.arg1=arg1;this.arg3=arg3;this.flag=flag;this.arg2=arg2;this.arg0=arg0;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Fixes id 15, which invoke handles in its default branch. The factory goes to arg0, function1
     * to arg1, and the two Function0 values to arg2 and arg3; they are passed back in that order
     * after the flag.
     */
    public ComposableScreenLambda(ViewModelFactory2 factory,boolean flag, Function1 function1, Function0 function, Function0 function2, int changed, int changedBits) {
        this.id=15;this.arg0=factory;this.flag=flag;this.arg1=function1;this.arg2=function;this.arg3=function2;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Fixes id 4. The two results are stored in arg1 and arg3, and case 4 passes them back in
     * their original order, first before second.
     */
    public ComposableScreenLambda(boolean flag, ApiResult firstResult, ApiResult secondResult, Function1 function1, Modifier2 modifier, int changed, int changedBits) {
        this.id=4;this.flag=flag;this.arg1=firstResult;this.arg3=secondResult;this.arg2=function1;this.arg0=modifier;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Fixes id 13. Example: new ComposableScreenLambda(A, row, B, true, onClick, c, d) stores A in
     * arg3 and B in arg1. Invoke then calls showProductSettingsMenuRow(A, row, B, true, onClick,
     * c, d, composer, n).
     */
    public ComposableScreenLambda(String arg3, SettingsTrailingContent arg0, String arg1, boolean flag, Function0 arg2, int changed, int changedBits) {
        this.id = 13;
        this.arg3 = arg3;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.flag = flag;
        this.arg2 = arg2;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Fixes id 9. The split assignment order has no effect, since every final field is set before
     * the constructor returns.
     */
    public ComposableScreenLambda(PreferencesUiState arg1, boolean flag, Function0 arg2, Function1 arg3, Modifier2 arg0, int changed, int changedBits) {
        this.id=9;this.arg1=arg1;this.flag=flag;
        this.changed = changed;
        this.changedBits = changedBits;
        this.arg2=arg2;this.arg3=arg3;this.arg0=arg0;
    }

    /**
     * Fixes id 10. The first Function0 parameter goes to arg2 and the second to arg1. Case 10
     * passes arg2 before arg1, so the caller's order is kept.
     */
    public ComposableScreenLambda(boolean flag, Function0 arg2, Function0 arg1, Modifier2 arg0, Function2 arg3, int changed, int changedBits) {
        this.id=10;this.flag=flag;this.arg2=arg2;this.arg1=arg1;this.arg0=arg0;this.arg3=arg3;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Fixes id 11. This is the only fixed-id constructor without a function argument: arg2 holds a
     * TextAlignment.
     */
    public ComposableScreenLambda(Modifier2 arg0 ,PivotCell arg1,CellStyle2 arg3, TextAlignment arg2, boolean flag, int changed, int changedBits) {
        this.id=11;this.arg0=arg0;this.arg1=arg1;this.arg3=arg3;this.arg2=arg2;this.flag=flag;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Fixes id 7. The view model sits in arg1, the Function0 in arg2 and the Function3 in arg3;
     * the flag is passed after the modifier.
     */
    public ComposableScreenLambda(ZDGalleryViewModel arg1 , Function0 arg2, Function3 arg3, Modifier2 arg0, boolean flag, int changed, int changedBits) {
        this.id=7;this.arg1=arg1;this.arg2=arg2;this.arg3=arg3;this.arg0=arg0;this.flag=flag;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Fixes id 2. The first list goes to arg0, the second to arg1 and the String to arg3. Case 2
     * places the String between the two lists.
     */
    public ComposableScreenLambda(List arg0 , String arg3, List arg1, Function0 arg2, boolean flag, int changed, int changedBits) {
        this.id = 2;
        this.arg0 = arg0;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flag = flag;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Fixes id 12. The flag is passed second, right after the modifier, and the Function2 in arg3
     * precedes the Function0 in arg2.
     */
    public ComposableScreenLambda(Modifier2 arg0 ,boolean flag, TableColumnHeader arg1, Function2 arg3, Function0 arg2, int changed, int changedBits) {
        this.id=12;this.arg0=arg0;this.flag=flag;this.arg1=arg1;this.arg3=arg3;this.arg2=arg2;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Fixes id 14. The String in arg3 becomes the first argument, and the Function3 stored in arg1
     * is passed last, before the captured ints.
     */
    public ComposableScreenLambda(String arg3, boolean flag, Function0 arg2, Modifier2 arg0,Function3 arg1, int changed, int changedBits) {
        this.id=14;this.arg3=arg3;this.flag=flag;this.arg2=arg2;this.arg0=arg0;this.arg1=arg1;this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The locals obj to obj4 hold arg3, arg2, arg1 and arg0 in that order, so their numbers
        // run opposite to the slot numbers. Read each cast by its source slot.
        int i = id;
        Object obj = arg3;
        Object obj2 = arg2;
        Object obj3 = arg1;
        Object obj4 = arg0;

        switch (i) {
            // Slot layout: arg0 is the modifier, arg1 an AttachmentState, arg3 a String and arg2
            // the callback. The flag goes between the String and the callback.
            case 0: {
                Modifier2 modifier = (Modifier2) obj4;
                AttachmentState attachmentState = (AttachmentState) obj3;
                String str = (String) obj;
                Function0 function0 = (Function0) obj2;
                Composer composer = (Composer) o;
                // The second invoke argument must be a boxed Integer. It is unboxed and passed
                // after the Composer as the per-call int.
                int intValue = ((Integer) o1).intValue();
                return CommentAttachmentViewKt.pdfAttachmentItemContent(modifier, attachmentState, str, this.flag, function0, this.changed, this.changedBits, composer, intValue);
            }
            // Same slot layout as case 0, except arg1 is a FilterCapsuleContent and arg3 a
            // FilterCapsuleSize.
            case 1: {
                Modifier2 modifier2 = (Modifier2) obj4;
                FilterCapsuleContent filterCapsuleContent = (FilterCapsuleContent) obj3;
                FilterCapsuleSize filterCapsuleSize = (FilterCapsuleSize) obj;
                Function0 function02 = (Function0) obj2;
                Composer composer2 = (Composer) o;
                int intValue2 = ((Integer) o1).intValue();
                return FilterCapsuleKt.invokeFilterCapsule(modifier2, filterCapsuleContent, filterCapsuleSize, this.flag, function02, this.changed, this.changedBits, composer2, intValue2);
            }
            // Usually built by the List constructor. Here the flag follows the callback instead of
            // preceding it.
            case 2: {
                List list = (List) obj4;
                String str2 = (String) obj;
                List list2 = (List) obj3;
                Function0 function03 = (Function0) obj2;
                Composer composer3 = (Composer) o;
                int intValue3 = ((Integer) o1).intValue();
                return WhoCanCommentViewKt.invokeCollaboratorsList(list, str2, list2, function03, this.flag, this.changed, this.changedBits, composer3, intValue3);
            }
            // The flag goes third, before the callback, and the modifier in arg0 is passed last.
            case 3: {
                Contact contact = (Contact) obj3;
                String str3 = (String) obj;
                Function0 function04 = (Function0) obj2;
                Modifier2 modifier3 = (Modifier2) obj4;
                Composer composer4 = (Composer) o;
                int intValue4 = ((Integer) o1).intValue();
                return ZDAskZiaScreenKt.contactSuggestionRow(contact, str3, this.flag, function04, modifier3, this.changed, this.changedBits, composer4, intValue4);
            }
            // As in case 10, the flag comes first, ahead of both results, and the modifier is
            // passed last.
            case 4: {
                ApiResult firstResult = (ApiResult) obj3;
                ApiResult secondResult = (ApiResult) obj;
                Function1 function1 = (Function1) obj2;
                Modifier2 modifier4 = (Modifier2) obj4;
                Composer composer5 = (Composer) o;
                int intValue5 = ((Integer) o1).intValue();
                return ZDAskZiaTestHelpersKt.initialViewPanelPreview(this.flag, firstResult, secondResult, function1, modifier4, this.changed, this.changedBits, composer5, intValue5);
            }
            // arg0 holds the screen state. arg3 holds a Function1 passed before the flag, and
            // arg2's Function0 follows the flag.
            case 5: {
                ScreenModelState screenState = (ScreenModelState) obj4;
                ApiResult result = (ApiResult) obj3;
                Function1 function12 = (Function1) obj;
                Function0 function05 = (Function0) obj2;
                Composer composer6 = (Composer) o;
                int intValue6 = ((Integer) o1).intValue();
                return ZDDefaultWorkspaceScreenKt.zdDefaultWorkspaceScreenContent(screenState, result, function12, this.flag, function05, this.changed, this.changedBits, composer6, intValue6);
            }
            // arg2 must hold a Function2 here, not a Function0, so this case needs the generic
            // constructor that takes any Function.
            case 6: {
                AnnotatedTextSource annotatedTextSource = (AnnotatedTextSource) obj4;
                ChartDataBase chartData = (ChartDataBase) obj3;
                InsightDisclosure disclosure = (InsightDisclosure) obj;
                Function2 function2 = (Function2) obj2;
                Composer composer7 = (Composer) o;
                int intValue7 = ((Integer) o1).intValue();
                return ZDDiagnosticInsightsContentKt.renderDiagnosticDisclosure(annotatedTextSource, chartData, disclosure, this.flag, function2, this.changed, this.changedBits, composer7, intValue7);
            }
            case 7: {
                ZDGalleryViewModel model = (ZDGalleryViewModel) obj3;
                Function0 function03 = (Function0) obj2;
                Function3 function3 = (Function3) obj;
                Modifier2 modifier5 = (Modifier2) obj4;
                Composer composer8 = (Composer) o;
                int intValue8 = ((Integer) o1).intValue();
                return ZDGalleryScreenKt.rerunZDGalleryScreen(model, function03, function3, modifier5, this.flag, this.changed, this.changedBits, composer8, intValue8);
            }
            // Same layout as case 3, except arg1 is a preference row and arg3 a
            // NotificationPreference.
            case 8: {
                ZDNotificationPreferenceRow preferenceRow = (ZDNotificationPreferenceRow) obj3;
                NotificationPreference preference = (NotificationPreference) obj;
                Function0 function06 = (Function0) obj2;
                Modifier2 modifier6 = (Modifier2) obj4;
                Composer composer9 = (Composer) o;
                int intValue9 = ((Integer) o1).intValue();
                return ZDNotificationPreferencesScreenKt.notificationPreferenceItem(preferenceRow, preference, this.flag, function06, modifier6, this.changed, this.changedBits, composer9, intValue9);
            }
            // The flag comes right after the state, and the arg2 Function0 precedes the arg3
            // Function1.
            case 9: {
                PreferencesUiState uiState = (PreferencesUiState) obj3;
                Function0 function07 = (Function0) obj2;
                Function1 function13 = (Function1) obj;
                Modifier2 modifier7 = (Modifier2) obj4;
                Composer composer10 = (Composer) o;
                int intValue10 = ((Integer) o1).intValue();
                return ZDNotificationPreferencesScreenKt.notificationPreferencesContent(uiState, this.flag, function07, function13, modifier7, this.changed, this.changedBits, composer10, intValue10);
            }
            case 10: {
                Function0 function08 = (Function0) obj2;
                Function0 function09 = (Function0) obj3;
                Modifier2 modifier8 = (Modifier2) obj4;
                Function2 function22 = (Function2) obj;
                Composer composer11 = (Composer) o;
                int intValue11 = ((Integer) o1).intValue();
                return ZDNotificationsCardsKt.cardContainerEntry(this.flag, function08, function09, modifier8, function22, this.changed, this.changedBits, composer11, intValue11);
            }
            // arg2 holds the TextAlignment, so this case passes no callback to its target.
            case 11: {
                Modifier2 modifier9 = (Modifier2) obj4;
                PivotCell pivotCell = (PivotCell) obj3;
                CellStyle2 cellInfo = (CellStyle2) obj;
                TextAlignment alignment = (TextAlignment) obj2;
                Composer composer12 = (Composer) o;
                int intValue12 = ((Integer) o1).intValue();
                return ZDPivotHeaderCellViewKt.headerLabelContent(modifier9, pivotCell, cellInfo, alignment, this.flag, this.changed, this.changedBits, composer12, intValue12);
            }
            case 12: {
                Modifier2 modifier10 = (Modifier2) obj4;
                TableColumnHeader columnHeader = (TableColumnHeader) obj3;
                Function2 function23 = (Function2) obj;
                Function0 function010 = (Function0) obj2;
                Composer composer13 = (Composer) o;
                int intValue13 = ((Integer) o1).intValue();
                return ZDPivotHeaderCellViewKt.sortIconContent(modifier10, this.flag, columnHeader, function23, function010, this.changed, this.changedBits, composer13, intValue13);
            }
            case 13: {
                String str4 = (String) obj;
                SettingsTrailingContent trailingContent = (SettingsTrailingContent) obj4;
                String str5 = (String) obj3;
                Function0 function011 = (Function0) obj2;
                Composer composer14 = (Composer) o;
                int intValue14 = ((Integer) o1).intValue();
                return ZDProductSettingsScreenKt.showProductSettingsMenuRow(str4, trailingContent, str5, this.flag, function011, this.changed, this.changedBits, composer14, intValue14);
            }
            // arg1 holds a Function3 that is passed after the modifier, while arg3 supplies the
            // leading String.
            case 14: {
                String str6 = (String) obj;
                Function0 function012 = (Function0) obj2;
                Modifier2 modifier11 = (Modifier2) obj4;
                Function3 function32 = (Function3) obj3;
                Composer composer15 = (Composer) o;
                int intValue15 = ((Integer) o1).intValue();
                return ZDSettingsSectionComponentsKt.recomposeDetailTopAppBar(str6, this.flag, function012, modifier11, function32, this.changed, this.changedBits, composer15, intValue15);
            }
            // Reached for id 15 and for any id without a case. arg0 must then be a
            // ViewModelFactory2, or the cast fails.
            default: {
                ViewModelFactory2 factory = (ViewModelFactory2) obj4;
                Function1 function13 = (Function1) obj3;
                Function0 function014 = (Function0) obj2;
                Function0 function015 = (Function0) obj;
                Composer composer16 = (Composer) o;
                int intValue16 = ((Integer) o1).intValue();
                return ZDSwitchAccountDetailHostKt.invokeZDSwitchAccountDetailHost(factory, this.flag, function13, function014, function015, this.changed, this.changedBits, composer16, intValue16);
            }
        }
    }
}
