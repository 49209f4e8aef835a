/*
 * Builds the Compose UI of a create-folder form from a shared CreateFolderState. CreateFolderForm
 * starts two keyed launched effects and then lays out a padded column: a name section and a
 * description section, an optional parent-folder picker and an optional dashboard picker, each
 * wrapped by SectionHeader. Every composable follows one pattern: open a restart group, fold
 * per-argument change bits into a dirty mask, skip the body when nothing relevant changed,
 * remember callbacks in the composer's slots, and register an update block that can rerun the call
 * with the same arguments. Edits flow back into the state through FolderStateCallback instances
 * told apart by an integer index.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zoho.zadashboards.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public abstract class FolderFormComponents {

    /**
     * Fixed first entry of the folder picker list, with id "-1". It is also one of the identities
     * checked when FolderSection rebuilds its remembered item content and select handler.
     */
    public static final FolderItem defaultFolderItem = new FolderItem(124, "-1", "Create Folder", null, null);
    /**
     * Fixed second entry, with id "-2"; it shares the label of defaultFolderItem and differs only
     * by id.
     */
    public static final FolderItem rootFolderItem = new FolderItem(124, "-2", "Create Folder", null, null);

    /**
     * Top-level form. onCreate is used only inside the folder-click action, and changed carries
     * the caller's change bits, which are OR-ed into dirty.
     */
    public static final void CreateFolderForm(CreateFolderState state, Function2 onCreate, Composer composer, int changed) {
        RuntimeComposer composerImpl = (RuntimeComposer) composer;
        composerImpl.startRestartGroup(-1422036479);
        // Bit layout: state adds 4 when changed and 2 when not, and onCreate adds 32 or 16. With
        // neither changed and changed == 0, dirty is 2 | 16 = 18.
        int dirty = (composerImpl.changedInstance(state) ? 4 : 2) | changed | (composerImpl.changedInstance(onCreate) ? 32 : 16);
        // Masking with 0x13 keeps bit 0 and the two "unchanged" markers. Only a result of exactly
        // 18 (both arguments unchanged, bit 0 clear) leads to skipToGroupEnd instead of running
        // the body.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            boolean stateChanged = composerImpl.changedInstance(state);
            Object defaultFolderEffect = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The effect object is rebuilt only when state is a different instance or the slot is
            // still empty, so one state keeps one effect object across recompositions.
            if (stateChanged || defaultFolderEffect == empty) {
                defaultFolderEffect = new DefaultFolderAction(state, null, 0);
                composerImpl.updateRememberedValue(defaultFolderEffect);
            }
            // Indexes 0 and 1 select the two DefaultFolderAction variants, which are handed to the
            // effects keyed "defaultFolder" and "folderList". Both variants receive the same
            // state.
            Effects.launchedEffect(composerImpl, "defaultFolder", (Function2) defaultFolderEffect);
            boolean stateChanged2 = composerImpl.changedInstance(state);
            Object folderListEffect = composerImpl.rememberedValue();
            if (stateChanged2 || folderListEffect == empty) {
                folderListEffect = new DefaultFolderAction(state, null, 1);
                composerImpl.updateRememberedValue(folderListEffect);
            }
            Effects.launchedEffect(composerImpl, "folderList", (Function2) folderListEffect);
            // Context is read from the composition local so that the folder-click action can
            // capture it. A different context instance forces that action to be rebuilt.
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Modifier modifier = ComposeUtils.padding(ModifierExtensions.fillWidth, 16.0F, 0.0F, 2);
            // Column layout node
            ColumnMeasureHolder measurePolicy = ColumnLayouts.measurePolicy(ArrangementSpec.TOP, ComposeConstants.TOP_F, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap localMap = composerImpl.currentLocalMap();
            Modifier materialized = ComposedModifiers.materializeModifier(composerImpl, modifier);
            // Node setup order: create the column node or reuse it, then set the measure policy,
            // composition locals and key hash, finish setup, and apply the modifier last. The
            // end(true) at the bottom closes this node.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactories.nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, measurePolicy, UiNodeSetters.setMeasurePolicy);
            NodeUpdater.set(composerImpl, localMap, UiNodeSetters.setCompositionLocals);
            NodeUpdater.set(composerImpl, keyHash, UiNodeSetters.setCompositeKeyHash);
            ComposeNodeSetters.finishSetup(composerImpl);
            NodeUpdater.set(composerImpl, materialized, UiNodeSetters.setModifier);
            // When details are hidden, only the empty replace group 721077143 is opened, so the
            // name and description sections are not composed at all.
            boolean detailsHidden = (Boolean) state.isDetailsHidden.getValue();
            NoOpModifier emptyModifier = NoOpModifier.EMPTY;
            if (!detailsHidden) {
                composerImpl.startReplaceGroup(728812294);
                String folderName = (String) state.folderName.getValue();
                boolean nameStateChanged = composerImpl.changedInstance(state);
                Object onNameChange = composerImpl.rememberedValue();
                if (nameStateChanged || onNameChange == empty) {
                    onNameChange = new FolderStateCallback(state, 0);
                    composerImpl.updateRememberedValue(onNameChange);
                }
                // dirty & 0xe forwards only the state's change bits (2, 4 or 8) to NameSection,
                // whose own mask reads state from the same low bits.
                NameSection(state, folderName, (Function1) onNameChange, composerImpl, dirty & 0xe);
                ComposeUtils2.ApplyNodeModifier(composerImpl, ModifierExtensions.height(emptyModifier, 24.0F));
                String folderDescription = (String) state.folderDescription.getValue();
                boolean isSelectDashboardEnabled = (Boolean) state.isSelectDashboardEnabled.getValue();
                boolean descriptionStateChanged = composerImpl.changedInstance(state);
                Object onDescriptionChange = composerImpl.rememberedValue();
                if (descriptionStateChanged || onDescriptionChange == empty) {
                    onDescriptionChange = new FolderStateCallback(state, 1);
                    composerImpl.updateRememberedValue(onDescriptionChange);
                }
                // DescriptionSection receives 0 change bits, so it works out every bit itself from
                // the values passed.
                DescriptionSection(folderDescription, isSelectDashboardEnabled, (Function1) onDescriptionChange, composerImpl, 0);
            } else {
                composerImpl.startReplaceGroup(721077143);
            }
            // Closes whichever replace group the branch above opened. Each conditional block below
            // likewise pairs one startReplaceGroup with one end(false), so the group structure
            // stays stable.
            composerImpl.end(false);
            // The folder picker appears only while a folder is being created and a parent folder
            // is selected. Each missing condition opens an empty group instead.
            if ((Boolean) state.isFolderBeingCreated.getValue()) {
                composerImpl.startReplaceGroup(-2054677548);
                FolderItem selectedFolder = (FolderItem) state.selectedFolderForFolder.getValue();
                if (selectedFolder == null) {
                    composerImpl.startReplaceGroup(729550310);
                } else {
                    composerImpl.startReplaceGroup(729550311);
                    ComposeUtils2.ApplyNodeModifier(composerImpl, ModifierExtensions.height(emptyModifier, 24.0F));
                    List folders = (List) state.folders.getValue();
                    // (dirty & 0x70) == 32 is true when onCreate was reported changed. A new
                    // onCreate, context or state therefore rebuilds the click action.
                    boolean clickChanged = (dirty & 0x70) == 32 | composerImpl.changedInstance(context) | composerImpl.changedInstance(state);
                    Object onFolderClickValue = composerImpl.rememberedValue();
                    if (clickChanged || onFolderClickValue == empty) {
                        onFolderClickValue = new FolderClickAction(onCreate, context, state, 1);
                        composerImpl.updateRememberedValue(onFolderClickValue);
                    }
                    Function0 onFolderClick = (Function0) onFolderClickValue;
                    boolean selectStateChanged = composerImpl.changedInstance(state);
                    Object onSelect = composerImpl.rememberedValue();
                    if (selectStateChanged || onSelect == empty) {
                        onSelect = new FolderStateCallback(state, 2);
                        composerImpl.updateRememberedValue(onSelect);
                    }
                    FolderSection(selectedFolder, folders, onFolderClick, (Function1) onSelect, composerImpl, 0);
                }
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(721077143);
            }
            composerImpl.end(false);
            // The dashboard picker needs both showDashboardSection and a non-null selected
            // dashboard. showDashboardSection is a plain field read, not a state value.
            if (state.showDashboardSection) {
                composerImpl.startReplaceGroup(-2054656456);
                DashboardItem selectedDashboard = (DashboardItem) state.selectedDashboard.getValue();
                if (selectedDashboard == null) {
                    composerImpl.startReplaceGroup(730207045);
                } else {
                    composerImpl.startReplaceGroup(730207046);
                    ComposeUtils2.ApplyNodeModifier(composerImpl, ModifierExtensions.height(emptyModifier, 24.0F));
                    List dashboards = (List) state.dashboards.getValue();
                    boolean dashboardStateChanged = composerImpl.changedInstance(state);
                    Object onDashboardSelect = composerImpl.rememberedValue();
                    if (dashboardStateChanged || onDashboardSelect == empty) {
                        onDashboardSelect = new FolderStateCallback(state, 3);
                        composerImpl.updateRememberedValue(onDashboardSelect);
                    }
                    // The dashboard list comes from state.dashboards, and selection changes go
                    // back through FolderStateCallback index 3.
                    SelectDashboardSection(selectedDashboard, dashboards, (Function1) onDashboardSelect, composerImpl, 0);
                }
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(721077143);
            }
            composerImpl.end(false);
            // end(true) closes the column node opened by startReusableNode.
            composerImpl.end(true);
        } else {
            // Skipped pass: the composer keeps the previously emitted content of this group.
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The update block is set only when endRestartGroup returns a scope. It holds the same
            // state, onCreate and original changed bits.
            endRestartGroup.updateBlock = new SectionLambda(state, onCreate, changed, 6);
        }
    }

    /**
     * Dashboard picker: a header whose content shows the selected item, plus a ColoredSheet
     * listing the entries while a remembered flag is true. The parameters named folder and folders
     * carry the selected dashboard and the dashboard list.
     */
    public static final void SelectDashboardSection(DashboardItem folder, List folders, Function1 onSelect, Composer composer, int changedBits) {
        RuntimeComposer composerImpl = (RuntimeComposer) composer;
        composerImpl.startRestartGroup(-627171412);
        // Three bit pairs: 4/2, 32/16 and 256/128. With none changed, dirty & 0x93 is 2 + 16 + 128
        // = 146, which allows skipping.
        int dirty = changedBits | (composerImpl.changedInstance(folder) ? 4 : 2) | (composerImpl.changedInstance(folders) ? 32 : 16)
                | (composerImpl.changedInstance(onSelect) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object expandedValue = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Remembered with no key check, so the expanded flag is created once for this slot,
            // starts false, and keeps its value across recompositions.
            if (expandedValue == empty) {
                expandedValue = StateFactory2.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(expandedValue);
            }
            MutableState expanded = (MutableState) expandedValue;
            Object selectionValue = composerImpl.rememberedValue();
            if (selectionValue == empty) {
                // The selection starts as DateSelection(0L); its packedValue becomes
                // ColoredSheet's first argument.
                selectionValue = StateFactory2.mutableStateOf(new DateSelection(0L));
                composerImpl.updateRememberedValue(selectionValue);
            }
            MutableState selectionState = (MutableState) selectionValue;
            SectionHeader(StringResources.stringResource(composerImpl, R.string.zd_view_select_dashboard),
                    ComposableLambdas.composableLambda(1544063400, new UiContentLambda(expanded, folder, selectionState, 1), composerImpl),
                    composerImpl, 48);
            if ((Boolean) expanded.getValue()) {
                composerImpl.startReplaceGroup(-954303152);
                long selectedDashboard = ((DateSelection) selectionState.getValue()).packedValue;
                // The sheet's item content is rebuilt when either the selected item or the list is
                // a different instance.
                boolean itemsChanged = composerImpl.changedInstance(folder) | composerImpl.changedInstance(folders);
                Object itemContent = composerImpl.rememberedValue();
                if (itemsChanged || itemContent == empty) {
                    itemContent = new SectionLambda(7, folder, folders);
                    composerImpl.updateRememberedValue(itemContent);
                }
                Function2 function2 = (Function2) itemContent;
                Object dismissValue = composerImpl.rememberedValue();
                // The dismiss action is created once and wraps the same expanded state the header
                // lambda reads.
                if (dismissValue == empty) {
                    dismissValue = new ZiaStateAction(expanded, 14);
                    composerImpl.updateRememberedValue(dismissValue);
                }
                // The shifts move this function's bits into ColoredSheet's layout: the list bits
                // (0x70) << 6 land in 0x1c00, and the onSelect bits (0x380) << 9 land in 0x70000.
                // 0x180006 is added as fixed bits.
                ColoredSheetKt.ColoredSheet(selectedDashboard, 0L, folders, function2, onSelect, (Function0) dismissValue, composerImpl,
                        dirty << 9 & 0x70000 | (dirty << 6 & 0x1c00 | 0x180006));
            } else {
                composerImpl.startReplaceGroup(-971109802);
            }
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new UiContentLambda(folder, folders, onSelect, changedBits, 2);
        }
    }

    /**
     * Wraps a DescriptionField in a header titled from zd_view_description_header.
     * changed(description) compares the string value, and changedBoolean compares the flag.
     */
    public static final void DescriptionSection(String description, boolean isSelectDashboardEnabled, Function1 onDescriptionChange, Composer composer, int changedBits) {
        RuntimeComposer composerImpl = (RuntimeComposer) composer;
        composerImpl.startRestartGroup(380638000);
        // Same three-pair layout as SelectDashboardSection, so 146 again means nothing changed.
        int dirty = (composerImpl.changed(description) ? 4 : 2) | changedBits | (composerImpl.changedBoolean(isSelectDashboardEnabled) ? 32 : 16)
                | (composerImpl.changedInstance(onDescriptionChange) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            SectionHeader(StringResources.stringResource(composerImpl, R.string.zd_view_description_header),
                    ComposableLambdas.composableLambda(214734636,
                            new DescriptionField(description, isSelectDashboardEnabled, onDescriptionChange), composerImpl),
                    composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The update block rebuilds the same DescriptionField with the original changedBits,
            // so a restart repeats this call.
            endRestartGroup.updateBlock = new DescriptionField(description, isSelectDashboardEnabled, onDescriptionChange, changedBits);
        }
    }

    /**
     * Shared section layout: a column holding the title panel, 12 of space, the caller's content,
     * 16 of space, and a full-width divider of thickness 1 in the theme's divider colour.
     */
    public static final void SectionHeader(String sectionTitle, ComposableContent content, Composer composer, int changedBits) {
        RuntimeComposer composerImpl = (RuntimeComposer) composer;
        composerImpl.startRestartGroup(1823664338);
        // Content is never compared here; its bits come only from changedBits. Every caller in
        // this file passes 48, and 48 & 0x13 supplies the 16 marker, so an unchanged title alone
        // permits skipping.
        int dirty = changedBits | (composerImpl.changed(sectionTitle) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Column layout node
            ColumnMeasureHolder measurePolicy = ColumnLayouts.measurePolicy(ArrangementSpec.TOP, ComposeConstants.TOP_F, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap localMap = composerImpl.currentLocalMap();
            NoOpModifier emptyModifier = NoOpModifier.EMPTY;
            Modifier materialized = ComposedModifiers.materializeModifier(composerImpl, emptyModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactories.nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, measurePolicy, UiNodeSetters.setMeasurePolicy);
            NodeUpdater.set(composerImpl, localMap, UiNodeSetters.setCompositionLocals);
            NodeUpdater.set(composerImpl, keyHash, UiNodeSetters.setCompositeKeyHash);
            ComposeNodeSetters.finishSetup(composerImpl);
            NodeUpdater.set(composerImpl, materialized, UiNodeSetters.setModifier);
            TextStyleSpec textStyleSpec = ColorSchemeDefaults.defaultTextStyle;
            // The title uses the default text style at 14 sp with a fixed ARGB colour.
            long fontSize = TextUnits.sp(14);
            ThemeColors themeLocal = ThemeLocal.colors;
            composerImpl.consume(themeLocal);
            // dirty & 0xe forwards only the title's change bits to the panel.
            ComposeWrappers.PanelWithDividers(sectionTitle, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyleSpec.withSizeAndColor(fontSize, ColorValues.fromArgb(4287532691L)), composerImpl, dirty & 0xe,
                    0, 65534);
            ComposeUtils2.ApplyNodeModifier(composerImpl, ModifierExtensions.height(emptyModifier, 12.0F));
            // The caller's content is emitted inside this column, between the two spacers.
            content.invoke(composerImpl, Integer.valueOf(6));
            ComposeUtils2.ApplyNodeModifier(composerImpl, ModifierExtensions.height(emptyModifier, 16.0F));
            Dividers.horizontalDivider(ModifierExtensions.fillMaxWidth(emptyModifier, 1.0F), 1.0F,
                    ((ThemeColors3) composerImpl.consume(themeLocal)).dividerColor(), composerImpl, 54, 0);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The update block keeps the title, the content and the original bits for a restart.
            endRestartGroup.updateBlock = new SectionLambda(sectionTitle, content, changedBits, 8);
        }
    }

    /**
     * Parent-folder picker. It uses the same header-plus-sheet pattern as SelectDashboardSection,
     * but the sheet lists the two fixed entries ahead of folders, and picking goes through a
     * SwitchLambda that receives onFolderClick as well as onSelect.
     */
    public static final void FolderSection(FolderItem selectedFolder, List folders, Function0 onFolderClick, Function1 onSelect, Composer composer, int changedBits) {
        RuntimeComposer composerImpl = (RuntimeComposer) composer;
        composerImpl.startRestartGroup(-1541867528);
        // Four bit pairs: 4/2, 32/16, 256/128 and 2048/1024. With none changed, dirty & 0x493 is 2
        // + 16 + 128 + 1024 = 1170.
        int dirty = changedBits | (composerImpl.changedInstance(selectedFolder) ? 4 : 2) | (composerImpl.changedInstance(folders) ? 32 : 16)
                | (composerImpl.changedInstance(onFolderClick) ? 256 : 128)
                | (composerImpl.changedInstance(onSelect) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object expandedValue = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (expandedValue == empty) {
                expandedValue = StateFactory2.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(expandedValue);
            }
            MutableState expanded = (MutableState) expandedValue;
            Object selectionValue = composerImpl.rememberedValue();
            if (selectionValue == empty) {
                selectionValue = StateFactory2.mutableStateOf(new DateSelection(0L));
                composerImpl.updateRememberedValue(selectionValue);
            }
            MutableState selectionState = (MutableState) selectionValue;
            SectionHeader(StringResources.stringResource(composerImpl, R.string.zd_view_folder_header),
                    ComposableLambdas.composableLambda(906363892, new UiContentLambda(expanded, selectedFolder, selectionState, 0), composerImpl),
                    composerImpl, 48);
            if ((Boolean) expanded.getValue()) {
                composerImpl.startReplaceGroup(901244960);
                long selectionPosition = ((DateSelection) selectionState.getValue()).packedValue;
                // This list is allocated again on every pass while expanded, because it is not
                // remembered. For example, three given folders yield five entries, with indices 0
                // and 1 fixed.
                FolderItem[] folderItemArr = new FolderItem[2];
                FolderItem defaultFolderItem2 = FolderFormComponents.defaultFolderItem;
                folderItemArr[0] = defaultFolderItem2;
                FolderItem rootFolderItem2 = FolderFormComponents.rootFolderItem;
                folderItemArr[1] = rootFolderItem2;
                // The two fixed entries come before the given folders
                ArrayList allFolders = CollectionHelpers.plus((Collection) ListHelpers.listOf(folderItemArr), (Iterable) folders);
                // The item content is rebuilt when any fixed entry, the selection or the list is a
                // different instance.
                boolean contentChanged = composerImpl.changedInstance(defaultFolderItem2) | composerImpl.changedInstance(selectedFolder)
                        | composerImpl.changedInstance(rootFolderItem2) | composerImpl.changedInstance(folders);
                Object itemContent = composerImpl.rememberedValue();
                if (contentChanged || itemContent == empty) {
                    ScreenLambda screenLambda = new ScreenLambda(defaultFolderItem2, selectedFolder, rootFolderItem2, folders, 15);
                    composerImpl.updateRememberedValue(screenLambda);
                    itemContent = screenLambda;
                }
                Function2 content = (Function2) itemContent;
                // (dirty & 0x380) == 256 and (dirty & 0x1c00) == 2048 test whether onFolderClick
                // or onSelect was reported changed.
                boolean selectChanged = composerImpl.changedInstance(defaultFolderItem2) | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048;
                Object onItemSelectValue = composerImpl.rememberedValue();
                if (selectChanged || onItemSelectValue == empty) {
                    onItemSelectValue = new SwitchLambda(defaultFolderItem2, onFolderClick, onSelect, 26);
                    composerImpl.updateRememberedValue(onItemSelectValue);
                }
                Function1 onItemSelect = (Function1) onItemSelectValue;
                Object dismissValue = composerImpl.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new ZiaStateAction(expanded, 13);
                    composerImpl.updateRememberedValue(dismissValue);
                }
                // The sheet gets the combined list, not folders alone, and a fixed flag value
                // instead of bits shifted from dirty.
                ColoredSheetKt.ColoredSheet(selectionPosition, 0L, allFolders, content, onItemSelect, (Function0) dismissValue, composerImpl, 1572870);
            } else {
                composerImpl.startReplaceGroup(887791146);
            }
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The update block holds all four arguments and the original changedBits.
            endRestartGroup.updateBlock = new ScreenLambda(selectedFolder, folders, onFolderClick, onSelect, changedBits);
        }
    }

    /**
     * Name field section. NameLambda gets the current name, the change callback and the state
     * itself; changed(folderName) compares the string value.
     */
    public static final void NameSection(CreateFolderState state, String folderName, Function1 onNameChange, Composer composer, int changedBits) {
        RuntimeComposer composerImpl = (RuntimeComposer) composer;
        composerImpl.startRestartGroup(2016392516);
        int dirty = (composerImpl.changedInstance(state) ? 4 : 2) | changedBits | (composerImpl.changed(folderName) ? 32 : 16)
                | (composerImpl.changedInstance(onNameChange) ? 256 : 128);
        // Three bit pairs, as in DescriptionSection: state 4/2, name 32/16 and callback 256/128.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            SectionHeader(StringResources.stringResource(composerImpl, R.string.zd_view_name_header),
                    ComposableLambdas.composableLambda(640810440, new NameLambda(folderName, onNameChange, state), composerImpl),
                    composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new NameLambda(state, folderName, onNameChange, changedBits);
        }
    }
}
