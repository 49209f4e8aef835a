/*
 * Packs many three-argument callbacks into one Function3, choosing the behavior by caseIndex. The
 * index is fixed at construction together with a single captured object. invoke casts captured and
 * the three arguments to the types the chosen case needs, so pairing an index with the wrong
 * captured type fails with ClassCastException. Most cases are Compose content lambdas that take a
 * scope or modifier, the Composer and an int of change flags; they either call a screen function
 * or emit UI themselves. Cases 2, 8 and 10 react to a Throwable, and case 4 applies a text
 * selection change and returns whether it did.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.animation.core.AnimationVector2D;
import com.zoho.dashboards.comments.AttachmentFileState;
import com.zoho.dashboards.comments.CommentNavHostKt;
import com.zoho.dashboards.comments.CommentsViewPresenter;
import com.zoho.dashboards.comments.views.SendAttachmentViewKt;
import com.zoho.dashboards.common.ErrorData;
import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.common.PermissionDetails;
import com.zoho.dashboards.common.SessionHelperFunctions;
import com.zoho.dashboards.components.ZDErrorViewKt;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewKt;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState;
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter;
import com.zoho.dashboards.dataModals.ReportProperties;
import com.zoho.dashboards.reportView.interactor.ReportViewInteractor;
import com.zoho.dashboards.settingView.views.GridSettingState;
import com.zoho.dashboards.settingView.views.GridSettingsFragment;
import com.zoho.dashboards.shareview.AlertViewData;
import com.zoho.dashboards.shareview.views.AdvancedSettingsScreenKt;
import com.zoho.dashboards.zdapp.gallery.ZDGalleryActivity;
import com.zoho.dashboards.zdapp.launcher.ZDLauncherActivity;
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseState;
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryGridsKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDItemInfoPopoverKt;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;

public final class LambdaDispatcher2 implements Function3 {

    /**
     * Chooses the branch in invoke. Values other than 0 to 28, including negatives, go to the
     * default branch.
     */
    public final int caseIndex;
    /**
     * The one object every branch closes over. Its required type depends on caseIndex.
     */
    public final Object captured;

    public LambdaDispatcher2(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }


    /**
     * Same as the two-argument constructor but with the index first. The third argument is not
     * stored.
     */
    public LambdaDispatcher2(int caseIndex, Object captured, Object ignored) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // rememberedValue returns this sentinel for an unused slot. Each remember block below
        // compares against it to create its value on first composition.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // valueBool starts true and only case 4 clears it. valueUnit is the result of branches
        // that produce no value, and valueBoolTwo is the false arm of the skip checks in cases 20
        // and 27.
        boolean valueBool = true;
        Unit valueUnit = Unit.INSTANCE;
        boolean valueBoolTwo = false;
        switch (this.caseIndex) {

            // Emits one layout node by hand. The node is created when the composer is inserting
            // and reused otherwise. Its measure policy, composition locals, key hash and modifier
            // are then set, the loading view is composed as its child, and endNode closes the
            // node.
            case 0: {
                AskZiaViewProvider provider = (AskZiaViewProvider) captured;
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                ((Integer) p3).intValue();
                columnScope.getClass();

                SizeModifierElement intrinsicLayout = ModifierExtensions.fillModifier;
                androidx.compose.ui.layout.MeasurePolicy ziaToBarData = LayoutDefaults.getCachedEntry(MultiTypeAdapter.CENTER_F, false);
                // The key hash and local map are read before the node is started and written into
                // it through the setters below.
                int copyIndex = Long.hashCode(((Composer) composer).compoundKeyHash);
                PersistentHashMap objUniqueIndexPreviousProperty = ((Composer) composer).currentLocalMap();
                Modifier2 idSetMe = ChartUiHelpers.rememberSavedComposed(composer, intrinsicLayout);


                ConfigDefaults.DEFAULT_CONFIG.getClass();
                ((Composer) composer).startReusableNode();
                if (((Composer) composer).inserting) {
                    ((Composer) composer).createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
                } else {
                    ((Composer) composer).useNode();
                }

                // These setters act on the node just created or reused, so they must come after
                // createNode or useNode and before endNode.
                NodeUpdater.set(composer, ziaToBarData, NodeSetters.SetMeasurePolicy);
                NodeUpdater.set(composer, objUniqueIndexPreviousProperty, NodeSetters.SetResolvedCompositionLocals);
                NodeUpdater.set(composer, copyIndex, NodeSetters.SetCompositeKeyHash);
                ComposeNodeSetters.updateCompositeKey(composer);
                NodeUpdater.set(composer, idSetMe, NodeSetters.SetModifier);

                provider.ZDReportLoadingView(NoOpModifier.INSTANCE, composer, 6);
                ((Composer) composer).endNode();

                return valueUnit;
            }
            // Delegating cases like this one cast captured and the three arguments for a static
            // screen function and return its result unchanged.
            case 1:
                return AdvancedSettingsScreenKt.showConfirmationAlert((AlertViewData) this.captured, (ColumnScope) p1,  (Composer) p2, (Integer) p3);
            // Passes only the throwable to the captured lambda and returns Unit.
            case 2: {
                DispatchingLambda2 dispatchingLambda2 = (DispatchingLambda2) this.captured;
                Throwable constrainHeightForMe = (Throwable) p1;
                CoroutineContext contentPaddingMe = (CoroutineContext) p3;
                dispatchingLambda2.invoke(constrainHeightForMe);
                return valueUnit;
            }
            case 3:
                return CommentNavHostKt.selectComment((CommentsViewPresenter) this.captured, (CommentItemInfo) p1, (AskZiaMessageItem) p2, (PackedOffset) p3);
            // Applies a selection request with start p1 and end p2. When p3 is false, both offsets
            // are first mapped from transformed to original text positions. The result is true
            // only when the field is enabled and the range both differs from the current selection
            // and fits inside the text; the new range is then pushed through onValueChange.
            case 4: {
                TextFieldSelectionNode ziaViewDataForMe = (TextFieldSelectionNode) this.captured;
                int constrainHeightForMe = (Integer) p1;
                int contentPaddingMe = (Integer) p2;
                boolean chartOffsets = (Boolean) p3;
                if (!chartOffsets) {
                    constrainHeightForMe = ziaViewDataForMe.offsetMapping.transformedToOriginal(constrainHeightForMe);
                }
                if (!chartOffsets) {
                    contentPaddingMe = ziaViewDataForMe.offsetMapping.transformedToOriginal(contentPaddingMe);
                }
                if (ziaViewDataForMe.enabled) {
                    long selection = ziaViewDataForMe.textValue.selection;
                    // The selection is packed as start in the high and end in the low 32 bits
                    if (constrainHeightForMe != (int) (selection >> 32) || contentPaddingMe != (int) (selection & 0xFFFFFFFFL)) {
                        // For example, with the text "hello" the request (2, 4) passes this bounds
                        // check. The request (2, 9) exceeds length 5, so the toolbar is hidden and
                        // false is returned.
                        if (Math.min(constrainHeightForMe, contentPaddingMe) >= 0
                                && Math.max(constrainHeightForMe, contentPaddingMe) <= ziaViewDataForMe.textValue.annotatedText.text.length()) {
                            // A non-empty range given in transformed offsets enters selection
                            // mode. A collapsed range, or offsets already in the original text,
                            // hides the toolbar and clears the handle state instead.
                            if (!chartOffsets && constrainHeightForMe != contentPaddingMe) {
                                ziaViewDataForMe.selectionManager.enterSelectionMode(true);
                            } else {
                                ShareAccessCallback shareAccessCallback = ziaViewDataForMe.selectionManager;
                                shareAccessCallback.showToolbar(false);
                                shareAccessCallback.setHandleState(SelectionMode.None);
                            }
                            // Only the selection changes; the annotated text is passed along as it
                            // was.
                            ziaViewDataForMe.textState.onValueChange.invoke(new TextFieldValue(ziaViewDataForMe.textValue.annotatedText, ElementMapper.packRange(constrainHeightForMe, contentPaddingMe), null));
                        } else {
                            ShareAccessCallback shareAccessCallback = ziaViewDataForMe.selectionManager;
                            shareAccessCallback.showToolbar(false);
                            shareAccessCallback.setHandleState(SelectionMode.None);
                            valueBool = false;
                        }
                    } else {
                        valueBool = false;
                    }
                } else {
                    valueBool = false;
                }
                return valueBool;
            }
            case 5:
                return DashboardPresenter.handlePermissionResult((DashboardPresenter) this.captured, (Boolean) p1, (PermissionDetails) p2, (ErrorType) p3);
            case 6:
                return GridSettingsFragment.createGridSettingsView((GridSettingState) this.captured, (SizeMetrics) p1,  (Composer) p2, (Integer) p3);
            case 7: {
                DismissOnEventListener dismissOnEventListener = (DismissOnEventListener) this.captured;
                Modifier2 applyStateLayoutMe = (Modifier2) p1;
                Composer lifecycleOwnerMe = (Composer) p2;
                ((Integer) p3).intValue();
                Composer impl = (Composer) lifecycleOwnerMe;
                // Each startReplaceGroup needs a matching endReplaceGroup(). The inner group is closed
                // before the remember, and the outer one just before return.
                impl.startReplaceGroup(-353972293);
                dismissOnEventListener.getClass();
                impl.startReplaceGroup(1257603829);
                AppticsDebug acquireMe = AppticsDebug.KIND_7;
                impl.endReplaceGroup();
                // The modifier is built on first composition and again whenever changed reports a
                // different acquireMe. Otherwise the remembered instance is returned.
                boolean altForMe = impl.changed(acquireMe);
                Object dirtySafeSlot = impl.rememberedValue();
                if (altForMe || dirtySafeSlot == empty) {
                    dirtySafeSlot = new DismissOnEventModifier();
                    impl.updateRememberedValue(dirtySafeSlot);
                }
                DismissOnEventModifier decayMe = (DismissOnEventModifier) dirtySafeSlot;
                impl.endReplaceGroup();
                return decayMe;
            }
            // Clears the mutex's stored owner through its field updater and then unlocks with a
            // null owner. The throwable, value and context arguments are not read.
            case 8: {
                Mutex labelPaddingMe = (Mutex) this.captured;
                Throwable labelMeasurePolicyMe = (Throwable) p1;
                Unit tweenMe = (Unit) p2;
                CoroutineContext width = (CoroutineContext) p3;
                Mutex.ownerUpdater.set(labelPaddingMe, null);
                labelPaddingMe.unlock(null);
                return valueUnit;
            }
            case 9:
                return ReportViewInteractor.handleReportResponse((ReportViewInteractor) this.captured, (ReportProperties) p1, (ErrorType) p2, (String) p3);
            // Releases one permit on the captured semaphore, whatever throwable or context
            // arrives.
            case 10: {
                Semaphore2 axisRange2 = (Semaphore2) this.captured;
                Throwable responseMeasurePolicyMe = (Throwable) p1;
                Unit overflowElementMe = (Unit) p2;
                CoroutineContext infiniteAnimationLabelMe = (CoroutineContext) p3;
                axisRange2.release();
                return valueUnit;
            }
            case 11:
                return SendAttachmentViewKt.renderAttachmentContent((AttachmentFileState) this.captured, (SizeMetrics) p1,  (Composer) p2, (Integer) p3);
            case 12:
                return SessionHelperFunctions.Companion.updateUserInfoCompletion((Integer) this.captured, (JSONObject) p1, p2, (ErrorType) p3);
            // Builds a modifier chained onto p1 from three remembered values, read in a fixed slot
            // order. The first is an offset state starting at zero and created once. The second is
            // a thunk rebuilt when the captured callback instance changes, and the third is a
            // magnifier callback rebuilt when the density changes. Moving or dropping any
            // rememberedValue call would shift the slots that later reads depend on.
            case 13: {
                ShareAccessCallback expectString = (ShareAccessCallback) this.captured;
                Modifier2 rippleNode = (Modifier2) p1;
                Composer sizeSetInfo = (Composer) p2;
                ((Integer) p3).intValue();

                Composer impl2 = (Composer) sizeSetInfo;
                impl2.startReplaceGroup(1980580247);
                // Density comes from the composition local, so a new density makes changed report
                // true below and rebuilds the callback.
                DensityScale density2 = (DensityScale) impl2.consume(CompositionLocals.localDensity);
                Object cleanSlot = impl2.rememberedValue();
                if (cleanSlot == empty) {
                    cleanSlot = StateFactory2.mutableStateOf(new PackedOffset(0L));
                    impl2.updateRememberedValue(cleanSlot);
                }
                WritableState textFieldValues1 = (WritableState) cleanSlot;
                boolean addMe = impl2.changedInstance(expectString);
                Object next = impl2.rememberedValue();
                if (addMe || next == empty) {
                    next = new ThunkDispatcher(22, expectString, textFieldValues1);
                    impl2.updateRememberedValue(next);
                }
                Function0 callback = (Function0) next;
                boolean seekToMe = impl2.changed(density2);
                Object slot2 = impl2.rememberedValue();
                if (seekToMe || slot2 == empty) {
                    slot2 = new MagnifierCallback(density2, textFieldValues1, 0);
                    impl2.updateRememberedValue(slot2);
                }
                Function1 partialChangeMe = (Function1) slot2;
                AnimationVector2D animationMeasurePolicyMe = VectorConstants.DEFAULT_VECTOR;
                // The thunk and the density-aware callback are both wrapped into the single
                // modifier chained onto p1.
                Modifier2 adjacentInnerRunMe = ChartUiHelpers.chainModifier(rippleNode, new ComposableLambdaWrapper(16, callback, partialChangeMe));
                impl2.endReplaceGroup();
                return adjacentInnerRunMe;
            }
            // Composes the navigation button only when the holder's state has a non-null icon.
            // Otherwise nothing is emitted and Unit is returned.
            case 14: {
                ValueHolder pendingListForMe = (ValueHolder) this.captured;
                ColumnScope mismatchFrameMe = (ColumnScope) p1;
                Composer passiveInfoMe = (Composer) p2;
                ((Integer) p3).intValue();
                mismatchFrameMe.getClass();
                NavigationIcon dateElementMe = (NavigationIcon) pendingListForMe.valueState.getValue();
                if (dateElementMe != null) {
                    Composer impl3 = (Composer) passiveInfoMe;
                    // The click lambda is remembered and rebuilt only when the holder instance
                    // changes.
                    boolean addMe = impl3.changed(pendingListForMe);
                    Object backOffMeOne1 = impl3.rememberedValue();
                    if (addMe || backOffMeOne1 == empty) {
                        backOffMeOne1 = new SwitchedFunction0(pendingListForMe, 13);
                        impl3.updateRememberedValue(backOffMeOne1);
                    }
                    UtilityHelpers.NavigationIconButton(dateElementMe, (Function0) backOffMeOne1, impl3, 0);
                }
                return valueUnit;
            }
            // Renders the diagnostic message as a lazy list item. The change flags decide whether
            // it recomposes: for example, flags 16 give (16 & 0x11) == 16, so false with bit 0
            // clear, and the group is skipped; flags 17 give true and the text is composed.
            case 15: {
                DiagnosticInfo diag2 = (DiagnosticInfo) this.captured;
                LazyItemScope diagnosticInfo = (LazyItemScope) p1;
                Composer needsEvaluationMe = (Composer) p2;
                int textStringMe = (Integer) p3;
                diagnosticInfo.getClass();
                boolean wrapMeasurePolicyMe = (textStringMe & 0x11) != 16;
                int trimeMeInner = textStringMe & 1;
                Composer impl = (Composer) needsEvaluationMe;
                if (impl.shouldExecute(wrapMeasurePolicyMe, trimeMeInner)) {
                    InsightTextViews.InfoText(diag2.message, null, impl, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return valueUnit;
            }
            case 16:
                return ZDDiagnosticInsightsContentKt.renderModelDetailsContent((DiagnosisExplainData) this.captured, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 17:
                return ZDDiagnosticInsightsContentKt.renderDriverDetailItem((DriverRow) this.captured, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 18:
                return ZDDiagnosticInsightsContentKt.renderDiagnosticCard((Function3) this.captured, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            // Decorates a search field. Placeholder text appears while the captured query is
            // empty, and the inner field content is always invoked when the body runs.
            case 19: {
                MutableState context2 = (WritableState) this.captured;
                Function2 index2 = (Function2) p1;
                Composer displayMessageMe = (Composer) p2;
                int weightMeMe = (Integer) p3;
                index2.getClass();
                // If the caller left the inner lambda's change bits unset (flags & 6 == 0), they
                // are filled in here: 4 when the lambda instance changed, 2 when it did not.
                if ((weightMeMe & 6) == 0) {
                    weightMeMe |= ((Composer) displayMessageMe).changedInstance(index2) ? 4 : 2;
                }
                // For example, flags 16 with an unchanged lambda become 18, and 18 & 0x13 == 18,
                // so the body may be skipped. A changed lambda gives 20, whose masked value is 16,
                // so the body runs.
                boolean elementSpacingMe = (weightMeMe & 0x13) == 18 ? false : valueBool;
                int patternSegmentMe = weightMeMe & 1;
                Composer impl5 = (Composer) displayMessageMe;
                if (impl5.shouldExecute(elementSpacingMe, patternSegmentMe)) {
                    // Placeholder text is shown only while the query is empty
                    if (((String) context2.getValue()).length() == 0) {
                        // Each branch opens a replace group with its own key and both share the
                        // endReplaceGroup below. The placeholder and its absence therefore occupy
                        // different groups.
                        impl5.startReplaceGroup(1092723319);
                        ComposeWrappers.PanelWithDividers(StringResourcesKt.stringResource(impl5, com.zoho.zadashboards.R.string.zd_common_search), null, 0L, 0L, 0L, null,
                                null, 0L, 0, false, 0, 0, null, ColorSchemeDefaults.DEFAULT_STYLE.mergeStyle(Dp.of(14), ((ColorPalette) impl5.consume(ColorPalettes.LOCAL_COLORS)).getPlaceholderColor()), impl5, 0, 0,
                                65534);
                    } else {
                        impl5.startReplaceGroup(1090285851);
                    }
                    impl5.endReplaceGroup();
                    // Only bits 1 to 3 of the flags, the inner lambda's change state, are passed
                    // on to it.
                    index2.invoke(impl5, weightMeMe & 0xe);
                } else {
                    impl5.skipToGroupEnd();
                }
                return valueUnit;
            }
            // Shows the refresh label at size 18. Its color is one of two fixed values, chosen by
            // the captured darkMode flag.
            case 20: {
                ThemeColors3 startInfo = (ThemeColors3) this.captured;
                RowScope leftContentMaxWidthMe = (RowScope) p1;
                Composer canvasPaddingMe = (Composer) p2;
                int sizeMe = (Integer) p3;
                leftContentMaxWidthMe.getClass();
                boolean insightsTickMargin = (sizeMe & 0x11) != 16 ? true : valueBoolTwo;
                int size = sizeMe & 1;
                Composer impl = (Composer) canvasPaddingMe;
                if (impl.shouldExecute(insightsTickMargin, size)) {
                    String heightMe = StringResourcesKt.stringResource(impl, com.zoho.zadashboards.R.string.zd_common_refresh);
                    TextStyleSpec itemMargin = ColorSchemeDefaults.DEFAULT_STYLE;
                    long color2 = androidx.compose.ui.graphics.ColorKt.Color(startInfo.darkMode ? 4293256682L : 4282006076L);
                    ComposeWrappers.PanelWithDividers(heightMe, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, itemMargin.copyStyle(Dp.of(18), color2), impl, 0, 0,
                            65534);
                } else {
                    impl.skipToGroupEnd();
                }
                return valueUnit;
            }
            case 21:
                return ZDErrorViewKt.drawRefreshButton((ErrorData) this.captured, (RowScope) p1, (Composer) p2, (Integer) p3);
            case 22:
                return ZDGalleryActivity.openGalleryItem((ZDGalleryActivity) this.captured, (Long) p1, (Long) p2, (Long) p3);
            case 23:
                return ZDGalleryGridsKt.catalogueSectionHeaderContent((CatalogueSection) this.captured, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 24:
                return ZDGlobalMoreViewKt.infoContainerContent((ZDGlobalMoreViewState) this.captured, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 25:
                return ZDItemInfoPopoverKt.popoverContentSlot((ItemInfoPopoverState) this.captured, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            // Renders the captured paragraph as a lazy list item, using the same 0x11 skip check
            // as the diagnostic message case.
            case 26: {
                ParagraphModel diagContext = (ParagraphModel) this.captured;
                LazyItemScope maximumCell = (LazyItemScope) p1;
                Composer textStyleMe = (Composer) p2;
                int segmentPaddingMe = (Integer) p3;
                maximumCell.getClass();
                boolean colorMeasurePolicyMe = (segmentPaddingMe & 0x11) != 16;
                int textSpanMe = segmentPaddingMe & 1;
                Composer impl = (Composer) textStyleMe;
                if (impl.shouldExecute(colorMeasurePolicyMe, textSpanMe)) {
                    FlowKt.ParagraphView(diagContext, null, impl, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return valueUnit;
            }
            // Shows the possible-reasons heading at size 14 in the captured state's text color,
            // with the same skip check.
            case 27: {
                MutableState state2Me = (MutableState) this.captured;
                LazyItemScope contentMargin = (LazyItemScope) p1;
                Composer labelAlphaMe = (Composer) p2;
                int minLabelTextWidthMe = (Integer) p3;
                contentMargin.getClass();
                boolean barWidthMe = (minLabelTextWidthMe & 0x11) != 16 ? true : valueBoolTwo;
                int allowMe = minLabelTextWidthMe & 1;
                Composer impl = (Composer) labelAlphaMe;
                if (impl.shouldExecute(barWidthMe, allowMe)) {
                    ComposeWrappers.PanelWithDividers(StringResourcesKt.stringResource(impl, com.zoho.zadashboards.R.string.zd_diagnose_possible_reasons), null, 0L, 0L, 0L,
                            null, null, 0L, 0, false, 0, 0, null, ColorSchemeDefaults.DEFAULT_STYLE.copyStyle(Dp.of(14), state2Me.textColor), impl, 0, 0, 65534);
                } else {
                    impl.skipToGroupEnd();
                }
                return valueUnit;
            }
            case 28:
                return ZDLauncherActivity.renderOnPremiseLogin((ZDLauncherActivity) this.captured, (ZDOnPremiseState) p1, (Composer) p2, (Integer) p3);
            // Reached for caseIndex 29, any larger index and any negative index. It renders the
            // factors section for the captured chip group.
            default: {
                ChipGroup chipGroup = (ChipGroup) this.captured;
                LazyItemScope startInfo2 = (LazyItemScope) p1;
                Composer canvasCornerMe = (Composer) p2;
                int xValueMe = (Integer) p3;
                startInfo2.getClass();
                boolean warningTextOnDarkMe = (xValueMe & 0x11) != 16;
                int xMe = xValueMe & 1;
                Composer impl = (Composer) canvasCornerMe;
                if (impl.shouldExecute(warningTextOnDarkMe, xMe)) {
                    ComposeUtils3.FactorsUsedSection(chipGroup, null, impl, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return valueUnit;
            }
        }


    }
}
