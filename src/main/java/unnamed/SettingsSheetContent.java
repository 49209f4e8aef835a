/*
 * Composable content for the pivot visual settings sheet, with two variants chosen by constructor.
 * Kind 0 (view model first) lays out a padded column with the color options list for the current
 * visual state. It adds an AnimatedVisibility that shows the kind 1 content while
 * visualOptionsStore is true. Kind 1 (context first) renders an upper-cased settings title and
 * then a section matching the selected visual option: list, group or blank. Both variants share
 * the captured context, view model and onChange callback, and kind 0 passes all three on when it
 * builds the kind 1 lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.Context;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.State;

public final class SettingsSheetContent implements Function3 {
    public final int kind;
    public final Context context;
    public final PivotVisualViewModel viewModel;
    public final Function1 onChange;

    /**
     * Builds the inner kind 1 variant, which is invoked with a ColumnScope. Only the parameter
     * order tells it apart from the other constructor.
     */
    public SettingsSheetContent(final Context context, final PivotVisualViewModel viewModel, final Function1 onChange) {
        this.kind = 1;
        this.context = context;
        this.viewModel = viewModel;
        this.onChange = onChange;
    }

    /**
     * Builds the outer kind 0 variant, whose first invoke argument is cast to Resolver.
     */
    public SettingsSheetContent(final PivotVisualViewModel viewModel, final Context context, final Function1 onChange) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.context = context;
        this.onChange = onChange;
    }

    @Override
    public Object invoke(final Object o, final Object o2, final Object o3) {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        // The node factory, top arrangement and context are read once here and used by both
        // branches.
        final DefaultValueFactory defaultValueKey = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        final VerticalArrangement arrangement = ArrangementSpec.top;
        final Context context = this.context;
        switch (kind) {
            default: {
                // Kind 1 ignores the changed flags and always emits its content, with no skip
                // check.
                final ColumnScope columnScope = (ColumnScope)o;
                final Composer composer = (Composer)o2;
                ((Integer)o3).intValue();
                columnScope.getClass();
                final Modifier2 modifier = NoOpModifier.EMPTY;
                final Modifier2 fillWidth = ModifierOps.fillWidth(modifier, 1.0f);
                final ColumnMeasureHolder measurePolicy = ColumnMeasurePolicy.create(arrangement, MultiTypeAdapter.TOP_F, composer, 0);
                final int keyHash = Long.hashCode(((Composer)composer).compositeKeyHash);
                final PersistentHashMap localMap = ((Composer)composer).currentCompositionLocalMap();
                final Modifier2 composedModifier = ChartUiHelpers.rememberSavedComposed(composer, fillWidth);
                ConfigDefaults.DEFAULT_CONFIG.getClass();
                final Composer composerImpl = (Composer)composer;
                // Emits the column node: a new node is created while inserting and reused on
                // recomposition, then its measure policy, composition locals, key hash and
                // modifier are set. The group opened here is closed by endGroup(true) after the
                // sections.
                composerImpl.startReplaceGroup();
                if (composerImpl.inserting) {
                    composerImpl.createNode(defaultValueKey);
                }
                else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composer, measurePolicy, NodeSetters.SetMeasurePolicy);
                NodeUpdater.set(composer, localMap, NodeSetters.SetCompositionLocals);
                NodeUpdater.set(composer, keyHash, NodeSetters.SetCompositeKeyHash);
                ComposeSetters.apply(composer);
                NodeUpdater.set(composer, composedModifier, NodeSetters.SetModifier);
                // The title fills the width, with 16 of horizontal padding, 4.5 above and 11.5
                // below.
                final Modifier2 titleModifier = ComposeUtils.padding(ComposeUtils.paddingSymmetric(ModifierOps.fillWidth(modifier, 1.0f), 16.0f, 0.0f, 2), 0.0f, 4.5f, 0.0f, 11.5f, 5);
                final String settingsLabel = context.getString(com.zoho.zadashboards.R.string.zd_common_settings);
                // Upper-casing uses Locale.ROOT so the result does not depend on the device
                // locale.
                final String title = settingsLabel.toUpperCase(Locale.ROOT);
                ComposeText.text(title, titleModifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.headerStyle(), composer, 48, 0, 65532);
                final PivotVisualViewModel viewModel = this.viewModel;
                final VisualOption selectedVisualOption = viewModel.getSelectedVisualOption();
                final boolean isListOption = selectedVisualOption instanceof ListVisualOption;
                final Function1 onChange = this.onChange;
                final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                // Each option type gets its own group key, so the list, group and blank branches
                // are told apart when the selected option changes type.
                if (isListOption) {
                    composerImpl.startGroup(-1413833469);
                    // The derived options list is created on this group's first composition and
                    // reused afterwards. It comes from PivotVisualListLambda with kind 3 here and
                    // kind 4 in the group branch.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = StateUtils.derivedState(new PivotVisualListLambda(viewModel, 3));
                        composerImpl.updateRememberedValue(remembered);
                    }
                    final State optionsState = (State)remembered;
                    VisualOptionSections.ListOptionSection(viewModel, (ListVisualOption)selectedVisualOption, (List)optionsState.getValue(), onChange, composer, 6);
                    composerImpl.endGroup(false);
                }
                else if (selectedVisualOption instanceof GroupVisualOption) {
                    composerImpl.startGroup(-1412729187);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = StateUtils.derivedState(new PivotVisualListLambda(viewModel, 4));
                        composerImpl.updateRememberedValue(remembered);
                    }
                    final State optionsState = (State)remembered;
                    ComposeUtilsKt.GroupOptionSection(viewModel, (GroupVisualOption)selectedVisualOption, (List)optionsState.getValue(), onChange, composer, 6);
                    composerImpl.endGroup(false);
                }
                else {
                    // An option that is not list, group or blank ends in an error from
                    // ComposeErrors.unexpectedBranch.
                    if (!(selectedVisualOption instanceof BlankVisualOption)) {
                        throw ComposeErrors.unexpectedBranch(composerImpl, -1846725836, false);
                    }
                    // Blank options emit only an empty group.
                    composerImpl.startGroup(-1411652061);
                    composerImpl.endGroup(false);
                }
                // Closes the column node group opened by startReplaceGroup above.
                composerImpl.endGroup(true);
                break;
            }
            case 0: {
                final Resolver resolver = (Resolver)o;
                final Composer composer = (Composer)o2;
                final int changed = (int)o3;
                resolver.getClass();
                // Changed 0x10 makes shouldRender false, so shouldExecute may skip the body; 0x0
                // or 0x11 make it true. The force bit 0x1 is passed on separately.
                final boolean shouldRender = (changed & 0x11) != 0x10;
                final int forceFlag = changed & 0x1;
                final Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    final Modifier2 modifier = NoOpModifier.EMPTY;
                    // The column fills the width with 16 of bottom padding; mask 7 leaves start,
                    // top and end at their defaults.
                    final Modifier2 columnModifier = ComposeUtils.padding(ModifierOps.fillWidth(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 16.0f, 7);
                    final ColumnMeasureHolder measurePolicy = ColumnMeasurePolicy.create(arrangement, MultiTypeAdapter.TOP_F, composerImpl, 0);
                    final int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
                    final PersistentHashMap localMap = composerImpl.currentCompositionLocalMap();
                    final Modifier2 composedModifier = ChartUiHelpers.rememberSavedComposed(composerImpl, columnModifier);
                    ConfigDefaults.DEFAULT_CONFIG.getClass();
                    composerImpl.startReplaceGroup();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(defaultValueKey);
                    }
                    else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy);
                    NodeUpdater.set(composerImpl, localMap, NodeSetters.SetCompositionLocals);
                    NodeUpdater.set(composerImpl, keyHash, NodeSetters.SetCompositeKeyHash);
                    ComposeSetters.apply(composerImpl);
                    NodeUpdater.set(composerImpl, composedModifier, NodeSetters.SetModifier);
                    // The color options list also gets 16 of bottom padding only.
                    final Modifier2 listModifier = ComposeUtils.padding(modifier, 0.0f, 0.0f, 0.0f, 16.0f, 7);
                    final PivotVisualViewModel viewModel = this.viewModel;
                    // Passes the current VisualState from the view model's holder to the color
                    // options list.
                    ComposeUtilsKt.ColorOptionsList(listModifier, (VisualState)viewModel.visualStateHolder.getValue(), composerImpl, 6);
                    // visualOptionsStore holds a Boolean that decides whether the settings section
                    // is shown.
                    final boolean visible = (boolean)viewModel.visualOptionsStore.getValue();
                    final EnterTransition enter = EnterTransitionData.instance;
                    final ExitTransition exit = ExitTransitionData.instance;
                    // The inner content is a new kind 1 SettingsSheetContent, remembered as a
                    // composable lambda under a fixed key. It reuses this instance's context, view
                    // model and onChange.
                    final ComposableLambdaImpl content = ComposableLambdas.rememberUpdatedLambda(160358023, new SettingsSheetContent(context, viewModel, this.onChange), composerImpl);
                    // Shows or hides the settings section as visible changes, using the
                    // transitions from EnterTransitionData and ExitTransitionData.
                    ComposableHelper.AnimatedVisibility(ModifierApplier.INSTANCE, visible, null, enter, exit, null, content, composerImpl, 1572870, 18);
                    composerImpl.endGroup(true);
                    break;
                }
                // When shouldExecute declines, the body is skipped and the group's earlier output
                // is kept.
                composerImpl.skipToGroupEnd();
                break;
            }
        }
        // Both variants return Unit.
        return unit;
    }
}
