/*
 * Four composable bodies share one Function2, each constructor fixing variant and storing its
 * arguments in the generic slots. invoke receives the Composer and the changed mask. Variant 0
 * emits a column layout node holding alert-dialog content and buttons, variant 1 forwards to the
 * folder editor's name and description section, variant 2 shows a popover whose alignment depends
 * on the popover type, and variant 3 renders a tree picker row. The slot each argument uses
 * differs by constructor, so reads in invoke must match the writes.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderEditorSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Shared composable lambda holder; `variant` decides what the generic fields hold.
public final class ComposableAction implements Function2 {
    public final Object first;
    public final boolean flag;
    public final Object seventh;
    /**
     * Set only by the constructors: 0 alert dialog, 1 folder section, 2 popover, 3 tree picker
     * row; invoke switches on it.
     */
    public final int variant;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object third;
    public final Object second;

    public ComposableAction(FormState formState, w8a textFieldState, MutableState mutableState3, boolean z, Function0 function0, MutableState mutableState32, w8a textFieldState2, MutableState mutableState33) {
        this.variant = 1;
        this.first = formState;
        this.second = textFieldState;
        this.third = mutableState3;
        this.flag = z;
        this.fourth = function0;
        this.fifth = mutableState32;
        this.sixth = textFieldState2;
        this.seventh = mutableState33;
    }

    /**
     * onAction goes to fourth and modifier to fifth, which is how case 2 of invoke reads them
     * back.
     */
    public ComposableAction(ComposeListItemsKt variant, Function0 onDismiss, Function3 content, Modifier2 modifier, PopoverViewColors colors, Function2 onAction, boolean isVisible, androidx.compose.runtime.internal.ComposableLambda slot) {
        this.variant = 2;
        this.first = variant;
        this.second = onDismiss;
        this.third = content;
        this.fifth = modifier;
        this.sixth = colors;
        this.fourth = onAction;
        this.flag = isVisible;
        this.seventh = slot;
    }

    /**
     * data, selectionState and modifier fill third to fifth, while title and subtitle take first
     * and second.
     */
    public ComposableAction(TreePickerRowUi data, SelectionState selectionState, Modifier2 modifier, boolean isLoading, Function1 onClick, Function1 onLongClick, String title, String subtitle, int id) {
        this.variant = 3;
        this.third = data;
        this.fourth = selectionState;
        this.fifth = modifier;
        this.flag = isLoading;
        this.sixth = onClick;
        this.seventh = onLongClick;
        this.first = title;
        this.second = subtitle;
    }

    public ComposableAction(String title, String message, String confirmText, Function2 onConfirm, AlertDialogColors colors, DialogButton okButton, DialogButton cancelButton, boolean isEmpty) {
        this.variant = 0;
        this.first = title;
        this.second = message;
        this.third = confirmText;
        this.fourth = onConfirm;
        this.fifth = colors;
        this.sixth = okButton;
        this.seventh = cancelButton;
        this.flag = isEmpty;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.variant) {
            case 0: {
                String title = (String) this.first;
                String message = (String) this.second;
                String confirmText = (String) this.third;
                Function2 onConfirm = (Function2) this.fourth;
                AlertDialogColors colors = (AlertDialogColors) this.fifth;
                DialogButton primaryButton = (DialogButton) this.sixth;
                DialogButton secondaryButton = (DialogButton) this.seventh;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                // z is false only when the low two bits of changed equal 2; for example changed 2
                // gives false, letting shouldExecute allow a skip, while changed 0 or 3 gives
                // true.
                boolean z = (changed & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(z, changed & 1)) {
                    // Column measure policy with the default arrangement and start horizontal
                    // alignment.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementSpec.defaultArrangement, Alignment.Companion.getStart(), composerImpl, 0);
                    // The composite key hash and the composition-local map are read before the
                    // node opens, then written into it below.
                    final int currentCompositeKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                    final hq5 currentCompositionLocalScope = composerImpl.getCurrentCompositionLocalMap();
                    Modifier2 modifier = ChartUiHelpers.rememberSavedComposed(composerImpl, NoOpModifier.EMPTY);
                    composerImpl.startReusableNode();
                    // First composition creates a new layout node; recomposition reuses the
                    // existing one.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
                    } else {
                        composerImpl.useNode();
                    }
                    // Measure policy, composition locals and modifier are set on the node before
                    // any child is emitted.
                    NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy);
                    ReportUtils.setComposableState(composerImpl, currentCompositionLocalScope, NodeSetters.SetResolvedCompositionLocals, currentCompositeKeyHash, composerImpl);
                    ComposeNodeSetters.apply(composerImpl);
                    NodeUpdater.set(composerImpl, modifier, AccountsDatabase.ROW_CONVERTER_ONE);
                    // Dialog content and then the buttons become the column's children; endNode
                    // closes the node opened by startReusableNode.
                    AppUtils.AlertDialogContent(title, message, confirmText, onConfirm, colors, composerImpl, 0);
                    AppUtils.AlertDialogButtons(primaryButton, secondaryButton, this.flag, colors, composerImpl, 0);
                    composerImpl.endNode();
                } else {
                    // Skipping leaves this group's earlier output in place.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Passes the seven stored values and the flag in constructor order, followed by
                // the composer and the changed mask.
                return ZDFolderEditorSheetKt.nameAndDescriptionSectionContent((FormState) this.first, (w8a) this.second, (MutableState) this.third, this.flag, (Function0) this.fourth, (MutableState) this.fifth, (w8a) this.sixth, (MutableState) this.seventh, (Composer) o1, (Integer) o2);
            case 2: {
                final ComposeListItemsKt popoverVariant = (ComposeListItemsKt) this.first;
                Function0 onDismiss = (Function0) this.second;
                Function3 content = (Function3) this.third;
                Modifier2 modifier = (Modifier2) this.fifth;
                PopoverViewColors colors = (PopoverViewColors) this.sixth;
                Function2 onAction = (Function2) this.fourth;
                androidx.compose.runtime.internal.ComposableLambda slot = (androidx.compose.runtime.internal.ComposableLambda) this.seventh;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                boolean z = (changed & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(z, changed & 1)) {
                    td0 alignment;
                    // PopoverBelow aligns to center, PopoverAbove to bottom center, and
                    // PopoverCentered to center end.
                    if (popoverVariant.equals(PopoverBelow.INSTANCE)) {
                        alignment = Alignment.Companion.getCenter();
                    } else if (popoverVariant.equals(PopoverAbove.INSTANCE)) {
                        alignment = Alignment.Companion.getBottomCenter();
                    } else {
                        if (!popoverVariant.equals(PopoverCentered.INSTANCE)) {
                            // Any other popover type reaches noBranchMatched, and invoke returns
                            // null if that call returns.
                            WhenErrors.noBranchMatched();
                            return null;
                        }
                        alignment = Alignment.Companion.getCenterEnd();
                    }
                    // The popover body is wrapped with composableLambda so that PopoverHost
                    // composes it as a slot.
                    PopoverHost.show(alignment, onDismiss, content, ComposableLambdaKt.composableLambda(composerImpl, -54719109, true, new PopoverBody(popoverVariant, modifier, colors, onAction, this.flag, slot)),
                            composerImpl, 3072);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final TreePickerRowUi item = (TreePickerRowUi) this.third;
                Composer composer = (Composer) o1;
                // Serves variant 3; o2 is ignored and the changed mask is computed from 1.
                int changed = IamHelper.updateChangedFlags(1);
                ComposeWidgets.init(item, (SelectionState) this.fourth, (Modifier2) this.fifth, this.flag, (Function1) this.sixth, (Function1) this.seventh, (String) this.first, (String) this.second, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
