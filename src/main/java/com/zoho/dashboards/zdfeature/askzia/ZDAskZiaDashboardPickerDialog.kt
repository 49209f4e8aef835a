@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import unnamed.ColumnMeasurePolicies.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import unnamed.BackHandlers
import unnamed.BranchErrors
import androidx.compose.ui.graphics.Brush.Companion as Brushes
import unnamed.ChangedFlags
import unnamed.ColorPalette
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.currentComposer
import unnamed.ComposableLambdas
import androidx.compose.runtime.Composer.Companion as ComposerDefaults
import unnamed.ContentPadding
import unnamed.DashboardInfo
import unnamed.Effects
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import unnamed.ApiFailure as FailedResult
import unnamed.FieldColors
import unnamed.SearchTextState as FieldState
import unnamed.FocusModifiers
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusState as FocusStateValue
import unnamed.FolderNode
import unnamed.PaddingModifiers
import unnamed.LazyLists
import androidx.compose.foundation.lazy.LazyListIntervalContent
import unnamed.LoadResult
import unnamed.LoadedResult
import unnamed.LoadingResult
import unnamed.ModifierExtras
import unnamed.ModifierOps
import androidx.compose.runtime.MutableState
import unnamed.NoResultsStyle
import unnamed.NodeSetters
import unnamed.NodeUpdater
import unnamed.PickerRows
import unnamed.PickerTitleStyle
import unnamed.ResourceText
import unnamed.SearchWidgets
import unnamed.SectionTitleStyle
import unnamed.SelectedRow
import unnamed.Shapes
import unnamed.SizeModifiers
import unnamed.States
import unnamed.Surfaces
import unnamed.TextViews
import unnamed.LocalColors
import unnamed.TopBarDefaults
import unnamed.TopBars
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as UiComposerImpl
import androidx.compose.ui.node.ComposeUiNode.Companion as UiNodeFactory
import unnamed.UnselectedRow
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

/**
 * Shows the no-results message for a non-empty search. It takes no parameters, so changed alone
 * decides whether it runs: zero lets the composer skip it when nothing forces a pass, and any set
 * bit runs the body.
 */
private fun DashboardPickerEmptyState(composer: Composer, changed: Int) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(1450435786)
    // The message text comes from a string resource. The flag word 3072 puts 0b11 in bits 10-12,
    // which marks emptyState's fourth argument, the content lambda, as static.
    if (impl.shouldExecute(changed != 0, changed and 1)) {
        val message = ResourceText.get(impl, R.string.zd_ask_zia_dashboard_picker_no_results)
        val emptyStateContent = @Composable { InvokeSearchEmptyState() }
        SearchWidgets.emptyState(null, message, NoResultsStyle, emptyStateContent, null, 0L, impl, 3072, 113)
    } else {
        // Skipping jumps past this group's stored values and nodes, so the output from the last
        // pass stays on screen unchanged.
        impl.skipToGroupEnd()
    }
    // endRestartGroup returns a scope only when the body read something that can invalidate it.
    // The scope reruns this function with bit 0 of changed set, which forces the body to execute
    // instead of skipping.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: Composer, _: Int ->
            DashboardPickerEmptyState(restartComposer, ChangedFlags.update(changed or 1))
        }
    }
}

/**
 * Draws the picker header as a full-width box with a vertical gradient from palette.background to
 * palette.gradientEnd. Inside it, a column spaced 8 dp stacks the top bar and the search field.
 * placeholder becomes the top bar's title and onCancel its callback. onClearSearch receives the
 * search field's focus state, and onSearchChange receives each new text. onQueryChange is the
 * field state handed to the search field.
 */
private fun DashboardPickerHeader(
    placeholder: String,
    searchPlaceholder: String,
    onQueryChange: FieldState,
    hasSearch: Boolean,
    onClearSearch: (Boolean) -> Unit,
    onSearchChange: (String) -> Unit,
    onCancel: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(1684129868)
    // Change flags, three bits per parameter.
    var dirty = if ((changed and 6) == 0) (if (impl.changed(placeholder)) 4 else 2) or changed else changed
    // Slot i sits in bits 3i+1 to 3i+3. A zero slot from the caller means uncertain, so the value
    // is compared here. The pattern 0b001 means same and 0b010 means different, so for
    // searchPlaceholder in slot 1 the bits come out as 16 or 32.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(searchPlaceholder)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(onQueryChange)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(hasSearch)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // The three lambdas are compared with changedInstance, which tests reference identity
        // rather than equals.
        dirty = dirty or (if (impl.changedInstance(onClearSearch)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(onSearchChange)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(onCancel)) 1048576 else 524288)
    }
    // The mask 0x92493 keeps bit 0 and the low bit of all seven slots. The body may skip only when
    // the masked value equals 0x92492, meaning that every parameter reported same and no run was
    // forced, and only if the composer also allows skipping.
    if (impl.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        // The colour palette is read from the LocalColors composition local and cast to
        // ColorPalette.
        val palette = impl.consume(LocalColors) as ColorPalette
        val base = EmptyModifier
        val fullWidth = SizeModifiers.fillWidth(base, 1.0f)
        val gradientColors = listOf(palette.background, palette.gradientEnd)
        val headerModifier = PaddingModifiers.symmetricDefault(
            ModifierOps.background(fullWidth, Brushes.verticalGradient(gradientColors)),
            0.0f,
            8.0f,
            1,
        )
        // Outer box node. The same create-or-reuse steps repeat for every layout node in this
        // file. When the composer is inserting, the node does not exist yet and createNode builds
        // it; otherwise useNode steps onto the stored node. The setters then apply the measure
        // policy, the locals, the key hash and the modifier, and a matching endNode must close the
        // node.
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxKeyHash = impl.compoundKeyHash.hashCode()
        val boxLocals = impl.currentCompositionLocalMap
        val boxModifier = ModifierOps.materialize(impl, headerModifier)
        impl.startReusableNode()
        val inserting = impl.inserting
        val nodeFactory = UiNodeFactory.Constructor
        if (inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = NodeSetters.measurePolicy
        NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
        val setLocals = NodeSetters.localMap
        NodeUpdater.set(impl, boxLocals, setLocals)
        val setKeyHash = NodeSetters.keyHash
        NodeUpdater.set(impl, boxKeyHash, setKeyHash)
        NodeUpdater.syncKeyHash(impl)
        val setModifier = NodeSetters.modifier
        NodeUpdater.set(impl, boxModifier, setModifier)

        // Inner column, spaced 8 dp, that holds the top bar above the search field. It is closed
        // by the first of the two endNode calls at the end.
        val columnFullWidth = SizeModifiers.fillWidth(base, 1.0f)
        val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Start, impl, 0)
        val columnKeyHash = impl.compoundKeyHash.hashCode()
        val columnLocals = impl.currentCompositionLocalMap
        val columnModifier = ModifierOps.materialize(impl, columnFullWidth)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, columnLocals, setLocals)
        NodeUpdater.set(impl, columnKeyHash, setKeyHash)
        NodeUpdater.syncKeyHash(impl)
        NodeUpdater.set(impl, columnModifier, setModifier)

        val transparent = Color.Transparent
        val topBarContent = palette.textPrimary
        val topBarColors = TopBarDefaults.colors(transparent, topBarContent, topBarContent, palette.iconPrimary, impl, 0)
        val topBarInsets = WindowInsets(0)
        val shiftedRight = dirty shr 3
        // The flag word moves this function's bits into topBar's slots. placeholder's slot 0 (bits
        // 1-3) shifted left by 3 lands in slot 1, where placeholder is passed. onCancel's slot 6
        // (bits 19-21) shifted right by 3 lands in slot 5, where onCancel is passed.
        TopBars.topBar(
            null,
            placeholder,
            PickerTitleStyle,
            false,
            false,
            onCancel,
            null,
            null,
            topBarColors,
            topBarInsets,
            impl,
            ((dirty shl 3) and 0x70) or (shiftedRight and 0x70000),
            217,
        )

        // The search row fills the width, and 56 and 16 are passed as its minimum height and its
        // padding.
        val searchContainer = PaddingModifiers.symmetricDefault(
            SizeModifiers.heightRange(SizeModifiers.fillWidth(base, 1.0f), 56.0f, 0.0f, 2),
            16.0f,
            0.0f,
            2,
        )
        // This is true only when onClearSearch's slot (bits 13-15) reads different (0b010). The
        // dialog calls with 24576, which puts 0b11 in that slot, so there the handler built on the
        // first composition is kept.
        val focusCallbackChanged = (dirty and 0xe000) == 16384
        var focusHandler = impl.rememberedValue()
        if (focusCallbackChanged || focusHandler === ComposerDefaults.Empty) {
            // The handler forwards only the isFocused flag of the new focus state to
            // onClearSearch.
            focusHandler = { state: FocusStateValue ->
                onClearSearch.invoke((state as FocusState).isFocused)
            }
            impl.updateRememberedValue(focusHandler)
        }
        // The test tag lets UI tests find the search input.
        @Suppress("UNCHECKED_CAST")
        val compactTextFieldContainer = ModifierExtras.testTag(
            FocusModifiers.onFocusChanged(searchContainer, focusHandler as (FocusStateValue) -> Unit),
            "zd_ask_zia_picker_search_input",
        )
        val containerColor = palette.searchContainer
        // The same searchContainer colour is passed for both colour arguments.
        val searchTextFieldColors = FieldColors.of(containerColor, containerColor, impl, 252)
        val shiftedLeft = dirty shl 6
        // The flag word routes each forwarded argument to its slot. 0xc00000 marks slot 7, the
        // constant false, as static. dirty shr 3 moves onQueryChange from slot 2 to slot 1, and
        // shr 9 moves onSearchChange from slot 5 to slot 2. shl 6 moves searchPlaceholder from
        // slot 1 to slot 3 and hasSearch from slot 3 to slot 5.
        SearchWidgets.searchField(
            compactTextFieldContainer,
            onQueryChange,
            onSearchChange,
            searchPlaceholder,
            false,
            hasSearch,
            null,
            false,
            searchTextFieldColors,
            impl,
            0xc00000 or (shiftedRight and 0x70) or ((dirty shr 9) and 0x380) or (shiftedLeft and 0x1c00) or (shiftedLeft and 0x70000),
            80,
        )
        // The column closes first and the box second, the reverse of the order in which they were
        // opened.
        impl.endNode()
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: Composer, _: Int ->
            DashboardPickerHeader(
                placeholder,
                searchPlaceholder,
                onQueryChange,
                hasSearch,
                onClearSearch,
                onSearchChange,
                onCancel,
                restartComposer,
                ChangedFlags.update(changed or 1),
            )
        }
    }
}

/**
 * Draws one section: an optional title padded 16 at the start, then a surface with corners rounded
 * 26 that holds a column with one row per item. A row counts as selected only when selectedId is
 * not null and equals the item's id, and clicking the row calls onSelected with that item. The
 * list calls it with changed 0, so each parameter is compared here.
 */
internal fun DashboardSectionCard(
    section: DashboardPickerSection,
    selectedId: Long?,
    onSelected: (DashboardInfo) -> Unit,
    composer: Composer,
    changed: Int,
) {
    var dirty = changed
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-48088173)
    if ((changed and 6) == 0) {
        // The section is compared by instance, so a new but equal section object still counts as
        // different.
        dirty = (if (impl.changedInstance(section)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(selectedId)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(onSelected)) 256 else 128)
    }
    // The mask 0x93 keeps bit 0 and the same-bits of the three slots. A result of 146 (0x92) means
    // all three are the same, and only then may the body skip.
    if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val dashboardSectionCardModifier = EmptyModifier
        val columnFullWidth = SizeModifiers.fillWidth(dashboardSectionCardModifier, 1.0f)
        val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Start, impl, 0)
        val columnKeyHash = impl.compoundKeyHash.hashCode()
        val columnLocals = impl.currentCompositionLocalMap
        val columnModifier = ModifierOps.materialize(impl, columnFullWidth)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(UiNodeFactory.Constructor)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, columnPolicy, NodeSetters.measurePolicy)
        NodeUpdater.set(impl, columnLocals, NodeSetters.localMap)
        NodeUpdater.set(impl, columnKeyHash, NodeSetters.keyHash)
        NodeUpdater.syncKeyHash(impl)
        NodeUpdater.set(impl, columnModifier, NodeSetters.modifier)

        val title = section.title
        // Each branch opens a replace group with its own key, so the composer can tell which
        // branch it stored. The null case keeps an empty group and draws no title.
        if (title == null) {
            impl.startReplaceGroup(893207150)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(893207151)
            // The title colour is palette.sectionTitle, and the title fills the width with 16
            // padding passed as the first inset.
            val titleColor = (impl.consume(LocalColors) as ColorPalette).sectionTitle
            TextViews.text(
                PaddingModifiers.eachDefault(SizeModifiers.fillWidth(dashboardSectionCardModifier, 1.0f), 16.0f, 0.0f, 0.0f, 0.0f, 14),
                title,
                SectionTitleStyle,
                titleColor,
                null,
                0,
                0,
                0,
                impl,
                0,
                496,
            )
            impl.endReplaceGroup()
        }

        val cardModifier = SizeModifiers.fillWidth(dashboardSectionCardModifier, 1.0f)
        val cardColor = (impl.consume(LocalColors) as ColorPalette).cardBackground
        // Card surface filled with palette.cardBackground. Its content lambda is wrapped by
        // ComposableLambdas.remember under a fixed key.
        Surfaces.surface(
            cardModifier,
            Shapes.rounded(26.0f),
            cardColor,
            0L,
            0.0f,
            0.0f,
            null,
            ComposableLambdas.remember(
                1018927522,
                { itemsComposer: Composer, itemsChanged: Int ->
                    val itemsImpl = itemsComposer as UiComposerImpl
                    // The content lambda gets its own change flags. (flags and 3) == 2 means no
                    // change and no forced run, so only in that case may it skip.
                    if (itemsImpl.shouldExecute((itemsChanged and 3) != 2, itemsChanged and 1)) {
                        val sectionItems = EmptyModifier
                        val itemsFullWidth = SizeModifiers.fillWidth(sectionItems, 1.0f)
                        val itemsPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, itemsImpl, 0)
                        val itemsKeyHash = itemsImpl.compoundKeyHash.hashCode()
                        val itemsLocals = itemsImpl.currentCompositionLocalMap
                        val itemsModifier = ModifierOps.materialize(itemsImpl, itemsFullWidth)
                        itemsImpl.startReusableNode()
                        if (itemsImpl.inserting) {
                            itemsImpl.createNode(UiNodeFactory.Constructor)
                        } else {
                            itemsImpl.useNode()
                        }
                        NodeUpdater.set(itemsImpl, itemsPolicy, NodeSetters.measurePolicy)
                        NodeUpdater.set(itemsImpl, itemsLocals, NodeSetters.localMap)
                        NodeUpdater.set(itemsImpl, itemsKeyHash, NodeSetters.keyHash)
                        NodeUpdater.syncKeyHash(itemsImpl)
                        NodeUpdater.set(itemsImpl, itemsModifier, NodeSetters.modifier)
                        // All rows sit in one replace group, and each row's remembered click
                        // handler is looked up by position, so a handler's slot follows the row's
                        // index.
                        itemsImpl.startReplaceGroup(640968949)
                        section.items.forEachIndexed { index, item ->
                            val dashboardSectionRowModifier = ModifierExtras.testTag(
                                sectionItems,
                                ZDAskZiaPickerTestTags.dashboardRow(item.id),
                            )
                            val name = item.name
                            // With selectedId null, both expressions give the unselected result.
                            // For selectedId 7, only the item whose id is 7 gets SelectedRow and
                            // isSelected true.
                            val rowIndicator = if (selectedId == null || item.id != selectedId) UnselectedRow else SelectedRow
                            val isSelected = selectedId != null && item.id == selectedId
                            // Every row but the last one draws a divider.
                            val hasDivider = index < section.items.lastIndex
                            val rowContent = @Composable { InvokeDashboardIcon() }
                            // The handler is rebuilt when onSelected changes or when a different
                            // item object lands at this index.
                            val clickChanged = itemsImpl.changed(onSelected) or itemsImpl.changedInstance(item)
                            var onClick = itemsImpl.rememberedValue()
                            if (clickChanged || onClick === ComposerDefaults.Empty) {
                                onClick = { onSelected.invoke(item) }
                                itemsImpl.updateRememberedValue(onClick)
                            }
                            // The flag word 24576 puts 0b11 in slot 4, rowContent, which marks the
                            // icon lambda as static.
                            @Suppress("UNCHECKED_CAST")
                            PickerRows.row(
                                dashboardSectionRowModifier,
                                name,
                                null,
                                null,
                                rowContent,
                                rowIndicator,
                                hasDivider,
                                false,
                                false,
                                isSelected,
                                null,
                                onClick as () -> Unit,
                                itemsImpl,
                                24576,
                                0,
                                1420,
                            )
                        }
                        itemsImpl.endReplaceGroup()
                        itemsImpl.endNode()
                    } else {
                        itemsImpl.skipToGroupEnd()
                    }
                },
                impl,
            ),
            impl,
            12582918,
            120,
        )
        // Closes the outer column that holds the title and the card.
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: Composer, _: Int ->
            DashboardSectionCard(section, selectedId, onSelected, restartComposer, ChangedFlags.update(changed or 1))
        }
    }
}

/**
 * Lays out the sections in a lazy column that fills the space, with 16 padding on every side and
 * 24 dp between sections. The item builder is remembered and rebuilt only when sections,
 * selectedDashboardId or onDashboardSelected change. Each item is drawn by DashboardSectionCard
 * with changed 0.
 */
private fun DashboardSectionList(
    sections: List<DashboardPickerSection>,
    selectedDashboardId: Long?,
    onDashboardSelected: (DashboardInfo) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-168404826)
    var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(sections)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(selectedDashboardId)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(onDashboardSelected)) 256 else 128)
    }
    if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val listModifier = SizeModifiers.fillSize
        val sectionSpacing = Arrangement.spacedBy(24.dp)
        val listPadding = ContentPadding(16.0f, 16.0f, 16.0f, 16.0f)
        // (dirty and 0x70) == 32 means the selected id was found different, and (dirty and 0x380)
        // == 256 means the callback was. sections is compared by instance again on each pass.
        val contentChanged = ((dirty and 0x70) == 32) or impl.changedInstance(sections) or ((dirty and 0x380) == 256)
        var listContent = impl.rememberedValue()
        if (contentChanged || listContent === ComposerDefaults.Empty) {
            // Each item is keyed by section.key and has no content type. Lazy list keys must be
            // distinct, and a keyed section keeps its item state when the list reorders.
            listContent = { scope: LazyListScope ->
                val sectionKey = { section: DashboardPickerSection -> section.key }
                val sectionContentType = { _: DashboardPickerSection -> null }
                val size = sections.size
                (scope as LazyListIntervalContent).items(
                    size,
                    { index: Int -> sectionKey(sections[index]) },
                    { index: Int -> sectionContentType(sections[index]) },
                    { index: Int ->
                        DashboardSectionCard(sections[index], selectedDashboardId, onDashboardSelected, currentComposer, 0)
                    },
                )
            }
            impl.updateRememberedValue(listContent)
        }
        // The flag word 6 puts 0b11 in slot 0, which marks the constant fill-size modifier as
        // static.
        @Suppress("UNCHECKED_CAST")
        LazyLists.column(
            listModifier,
            null,
            listPadding,
            false,
            sectionSpacing,
            null,
            null,
            false,
            null,
            listContent as (LazyListScope) -> Unit,
            impl,
            6,
            490,
        )
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: Composer, _: Int ->
            DashboardSectionList(
                sections,
                selectedDashboardId,
                onDashboardSelected,
                restartComposer,
                ChangedFlags.update(changed or 1),
            )
        }
    }
}

/**
 * Full-screen picker for dashboard selection: header with search field and a list of dashboard sections.
 */
fun ZDAskZiaDashboardPickerDialog(
    dashboardsResult: LoadResult,
    onLoadDashboards: () -> Unit,
    onRetry: () -> Unit,
    onDashboardSelected: (DashboardInfo) -> Unit,
    onDismiss: () -> Unit,
    selectedId: Long?,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaultMask: Int,
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(1068744860)
    // Same slot layout as the header: slots 0-4 hold the five parameters before selectedId, and
    // the lambdas are compared by identity.
    var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(dashboardsResult)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onLoadDashboards)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(onRetry)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedInstance(onDashboardSelected)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onDismiss)) 16384 else 8192)
    }
    // Bits 5 and 6 of defaultMask mark selectedId and modifier as left at their defaults.
    val selectedIdDefault = defaultMask and 0x20
    var selected: Long? = selectedId
    if (selectedIdDefault != 0) {
        // A defaulted parameter gets 0b11 in its slot, here 0x30000 in bits 16-18, so it never
        // counts as changed.
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (impl.changed(selectedId)) 131072 else 65536)
    }
    val modifierDefault = defaultMask and 0x40
    var currentModifier: Modifier? = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 1048576 else 524288)
    }
    // The skip rule is the same as in the header. Seven slots are checked, and the body skips only
    // when all seven are the same and no run was forced.
    if (impl.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        // Defaults are applied only inside the executed body: selected becomes null and the
        // modifier becomes the empty Modifier. The restart lambda passes the same defaultMask, so
        // a rerun applies them again.
        if (selectedIdDefault != 0) {
            selected = null
        }
        if (modifierDefault != 0) {
            currentModifier = EmptyModifier
        }
        // The effect lambda is rebuilt when dashboardsResult is a new instance or when
        // onLoadDashboards's slot reads different (0b010 in bits 4-6).
        val effectChanged = impl.changedInstance(dashboardsResult) or ((dirty and 0x70) == 32)
        var loadEffect = impl.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (effectChanged || loadEffect === empty) {
            // Runs as a coroutine and requests loading only while the result is LoadingResult. For
            // a loaded or failed result it does nothing.
            val effect: suspend CoroutineScope.() -> Unit = {
                if (dashboardsResult is LoadingResult) {
                    onLoadDashboards.invoke()
                }
            }
            loadEffect = effect
            impl.updateRememberedValue(loadEffect)
        }
        @Suppress("UNCHECKED_CAST")
        Effects.launched(impl, dashboardsResult, loadEffect as suspend CoroutineScope.() -> Unit)
        val palette = impl.consume(LocalColors) as ColorPalette
        // The query is remembered once with no key, starts empty and survives recomposition. It is
        // the text the sections are filtered by.
        var queryValue = impl.rememberedValue()
        if (queryValue === empty) {
            queryValue = States.mutable("")
            impl.updateRememberedValue(queryValue)
        }
        @Suppress("UNCHECKED_CAST")
        val searchQuery = queryValue as MutableState<String>
        // The field state is built from the query's current value, and textChange below keeps the
        // two in step.
        val searchInputState = SearchWidgets.rememberFieldState(searchQuery.value, impl, 0)
        // Remembered once and false at first, this holds whether the search field is focused. It
        // is passed to the header as hasSearch.
        var focusValue = impl.rememberedValue()
        if (focusValue === empty) {
            focusValue = States.mutable(false)
            impl.updateRememberedValue(focusValue)
        }
        @Suppress("UNCHECKED_CAST")
        val hasSearch = focusValue as MutableState<Boolean>
        // Passes onDismiss to BackHandlers.handle, with onDismiss's change bits moved from slot 4
        // (bits 13-15) down to bits 4-6.
        BackHandlers.handle((dirty shr 9) and 0x70, false, onDismiss, impl, 1)
        // modifier must be non-null here unless bit 6 of defaultMask is set, because !! throws on
        // null.
        val dashboardPickerContentModifier = ModifierExtras.testTag(
            currentModifier!!.then(SizeModifiers.fillSize),
            "zd_ask_zia_dashboard_picker_dialog",
        )
        // Full-screen surface in palette.background. The flag word 12582960 marks slot 1, the
        // shape, and slot 7, the content lambda, as static.
        Surfaces.surface(
            dashboardPickerContentModifier,
            PaddingModifiers.rectangle,
            palette.background,
            0L,
            0.0f,
            0.0f,
            null,
            ComposableLambdas.remember(
                -1243646303,
                { content: Composer, contentChanged: Int ->
                    val topStart = Alignment.TopStart
                    val contentImpl = content as UiComposerImpl
                    // The content lambda has its own flags and may skip only when (flags and 3) ==
                    // 2.
                    if (contentImpl.shouldExecute((contentChanged and 3) != 2, contentChanged and 1)) {
                        val fillSize = SizeModifiers.fillSize
                        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, contentImpl, 0)
                        val columnKeyHash = contentImpl.compoundKeyHash.hashCode()
                        val columnLocals = contentImpl.currentCompositionLocalMap
                        val columnModifier = ModifierOps.materialize(contentImpl, fillSize)
                        contentImpl.startReusableNode()
                        val nodeFactory = UiNodeFactory.Constructor
                        if (contentImpl.inserting) {
                            contentImpl.createNode(nodeFactory)
                        } else {
                            contentImpl.useNode()
                        }
                        val setMeasurePolicy = NodeSetters.measurePolicy
                        NodeUpdater.set(contentImpl, columnPolicy, setMeasurePolicy)
                        val setLocals = NodeSetters.localMap
                        NodeUpdater.set(contentImpl, columnLocals, setLocals)
                        val setKeyHash = NodeSetters.keyHash
                        NodeUpdater.set(contentImpl, columnKeyHash, setKeyHash)
                        NodeUpdater.syncKeyHash(contentImpl)
                        val setModifier = NodeSetters.modifier
                        NodeUpdater.set(contentImpl, columnModifier, setModifier)

                        // The header's title and its search hint come from string resources.
                        val pickerHeaderPlaceholder = ResourceText.get(contentImpl, R.string.zd_ask_zia_dashboard_picker_title)
                        val pickerHeaderSearchPlaceholder = ResourceText.get(contentImpl, R.string.zd_ask_zia_dashboard_search_hint)
                        // Reading hasSearch.value here subscribes this content lambda to the focus
                        // flag, so each focus change recomposes it.
                        val focused = hasSearch.value
                        var focusChange = contentImpl.rememberedValue()
                        // Remembered once with no key, because it only writes the focus flag.
                        if (focusChange === empty) {
                            focusChange = { isFocused: Boolean ->
                                hasSearch.value = isFocused
                            }
                            contentImpl.updateRememberedValue(focusChange)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onFocusChange = focusChange as (Boolean) -> Unit
                        // Rebuilt when the field state instance changes. Each new text goes to
                        // both the field state and searchQuery, and the change to searchQuery
                        // makes the sections get filtered again.
                        val fieldChanged = contentImpl.changed(searchInputState)
                        var textChange = contentImpl.rememberedValue()
                        if (fieldChanged || textChange === empty) {
                            textChange = { search: String ->
                                searchInputState.updateText(search)
                                searchQuery.value = search
                            }
                            contentImpl.updateRememberedValue(textChange)
                        }
                        // The flag word 24576 marks slot 4, onFocusChange, as static, since its
                        // lambda is created only once.
                        @Suppress("UNCHECKED_CAST")
                        DashboardPickerHeader(
                            pickerHeaderPlaceholder,
                            pickerHeaderSearchPlaceholder,
                            searchInputState,
                            focused,
                            onFocusChange,
                            textChange as (String) -> Unit,
                            onDismiss,
                            contentImpl,
                            24576,
                        )
                        // This tests equality with LoadingResult. Each of the three branches below
                        // opens a replace group with its own key, so switching branches replaces
                        // the stored content.
                        val loading = dashboardsResult == LoadingResult
                        val base = EmptyModifier
                        // The loading indicator sits in a top-start box padded 16 on every side.
                        if (loading) {
                            contentImpl.startReplaceGroup(-1797693747)
                            val paddedModifier = PaddingModifiers.all(base, 16.0f)
                            val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                            val boxKeyHash = contentImpl.compoundKeyHash.hashCode()
                            val boxLocals = contentImpl.currentCompositionLocalMap
                            val boxModifier = ModifierOps.materialize(contentImpl, paddedModifier)
                            contentImpl.startReusableNode()
                            if (contentImpl.inserting) {
                                contentImpl.createNode(nodeFactory)
                            } else {
                                contentImpl.useNode()
                            }
                            NodeUpdater.set(contentImpl, boxPolicy, setMeasurePolicy)
                            NodeUpdater.set(contentImpl, boxLocals, setLocals)
                            NodeUpdater.set(contentImpl, boxKeyHash, setKeyHash)
                            NodeUpdater.syncKeyHash(contentImpl)
                            NodeUpdater.set(contentImpl, boxModifier, setModifier)
                            (@Composable { ZDAskZiaPickerLoading() } as Function2<Composer, Int, Unit>).invoke(contentImpl, 0)
                            contentImpl.endNode()
                            contentImpl.endReplaceGroup()
                        } else if (dashboardsResult is FailedResult) {
                            contentImpl.startReplaceGroup(-1797688708)
                            val paddedModifier = PaddingModifiers.all(base, 16.0f)
                            val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                            val boxKeyHash = contentImpl.compoundKeyHash.hashCode()
                            val boxLocals = contentImpl.currentCompositionLocalMap
                            val boxModifier = ModifierOps.materialize(contentImpl, paddedModifier)
                            contentImpl.startReusableNode()
                            if (contentImpl.inserting) {
                                contentImpl.createNode(nodeFactory)
                            } else {
                                contentImpl.useNode()
                            }
                            NodeUpdater.set(contentImpl, boxPolicy, setMeasurePolicy)
                            NodeUpdater.set(contentImpl, boxLocals, setLocals)
                            NodeUpdater.set(contentImpl, boxKeyHash, setKeyHash)
                            NodeUpdater.syncKeyHash(contentImpl)
                            NodeUpdater.set(contentImpl, boxModifier, setModifier)
                            (@Composable { ZDAskZiaPickerError(onRetry) } as Function2<Composer, Int, Unit>).invoke(contentImpl, 0)
                            contentImpl.endNode()
                            contentImpl.endReplaceGroup()
                        } else {
                            // Any LoadResult that is not loading, failed or loaded ends
                            // composition with the error built by BranchErrors.unmatched.
                            if (dashboardsResult !is LoadedResult) {
                                throw BranchErrors.unmatched(contentImpl, -1797694486, false)
                            }
                            contentImpl.startReplaceGroup(106423023)
                            @Suppress("UNCHECKED_CAST")
                            val dashboardSections = dashboardsResult.data as List<FolderNode>
                            val currentQuery = searchQuery.value
                            val dashboardsChanged = contentImpl.changed(dashboardSections)
                            // Sections are recomputed only when the query text or the data list
                            // changes. Typing "s" and then "sa" recomputes twice, while a focus
                            // change alone reuses the stored list.
                            val sectionsChanged = contentImpl.changed(currentQuery) or dashboardsChanged
                            var sectionsValue = contentImpl.rememberedValue()
                            if (sectionsChanged || sectionsValue === empty) {
                                sectionsValue = dashboardSections.toPickerSections(searchQuery.value)
                                contentImpl.updateRememberedValue(sectionsValue)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val sections = sectionsValue as List<DashboardPickerSection>
                            // The no-results box appears only for a non-empty query that leaves no
                            // sections. With an empty query and no sections, the empty list is
                            // drawn instead. A query made only of spaces has a length above zero
                            // but trims to empty, so it keeps everything.
                            if (sections.isEmpty() && searchQuery.value.length > 0) {
                                contentImpl.startReplaceGroup(106657538)
                                val emptyModifier = ModifierExtras.testTag(fillSize, "zd_ask_zia_picker_empty")
                                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                                val boxKeyHash = contentImpl.compoundKeyHash.hashCode()
                                val boxLocals = contentImpl.currentCompositionLocalMap
                                val boxModifier = ModifierOps.materialize(contentImpl, emptyModifier)
                                contentImpl.startReusableNode()
                                if (contentImpl.inserting) {
                                    contentImpl.createNode(nodeFactory)
                                } else {
                                    contentImpl.useNode()
                                }
                                NodeUpdater.set(contentImpl, boxPolicy, setMeasurePolicy)
                                NodeUpdater.set(contentImpl, boxLocals, setLocals)
                                NodeUpdater.set(contentImpl, boxKeyHash, setKeyHash)
                                NodeUpdater.syncKeyHash(contentImpl)
                                NodeUpdater.set(contentImpl, boxModifier, setModifier)
                                // The empty state takes no parameters, so it is called with
                                // changed 0.
                                DashboardPickerEmptyState(contentImpl, 0)
                                contentImpl.endNode()
                                contentImpl.endReplaceGroup()
                            } else {
                                contentImpl.startReplaceGroup(107049998)
                                // selected is null when selectedId was left at its default, so in
                                // that case no row is marked.
                                DashboardSectionList(sections, selected, onDashboardSelected, contentImpl, 0)
                                contentImpl.endReplaceGroup()
                            }
                            // Closes the outer group of the loaded branch, which wraps both inner
                            // branches.
                            contentImpl.endReplaceGroup()
                        }
                        contentImpl.endNode()
                    } else {
                        contentImpl.skipToGroupEnd()
                    }
                },
                impl,
            ),
            impl,
            12582960,
            120,
        )
    } else {
        impl.skipToGroupEnd()
    }
    // The restart lambda passes selected and currentModifier after any defaults were applied,
    // together with the unchanged defaultMask.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: Composer, _: Int ->
            ZDAskZiaDashboardPickerDialog(
                dashboardsResult,
                onLoadDashboards,
                onRetry,
                onDashboardSelected,
                onDismiss,
                selected,
                currentModifier,
                restartComposer,
                ChangedFlags.update(changed or 1),
                defaultMask,
            )
        }
    }
}

/**
 * Builds the sections shown for a query. Nodes with no dashboards contribute their folder entry to
 * an untitled section placed first. Every other node can become a section keyed "section-" plus
 * its folder id, in input order. Matching ignores case and uses the trimmed query, so "  Sales "
 * matches "Sales report".
 */
private fun List<FolderNode>.toPickerSections(searchQuery: String): List<DashboardPickerSection> {
    // The query is trimmed once, so leading or trailing spaces never block a match, and an empty
    // result keeps every entry.
    val query = searchQuery.trim()
    // Entries without dashboards of their own are listed together in an untitled section.
    val rootDashboards = filter { it.dashboards.isNullOrEmpty() }
        .map { it.folder }
        .filter { query.isEmpty() || it.name.contains(query, true) }
    // This takes only nodes with at least one dashboard. A node whose dashboards list is null or
    // empty goes into the root list above instead.
    val folderSections = filter { !it.dashboards.isNullOrEmpty() }
        .mapNotNull { node ->
            val folder = node.folder
            val folderName = folder.name
            // A dashboard stays when the query is empty, when the folder name matches, or when its
            // own name matches. For query "kpi" and folder "Ops" holding "Ops KPI" and "Costs",
            // only "Ops KPI" stays.
            val matchingDashboards = (node.dashboards ?: emptyList())
                .filter { query.isEmpty() || folderName.contains(query, true) || it.name.contains(query, true) }
            // A folder-name match alone keeps the section with all of its dashboards. For query
            // "sales" and folder "Sales" holding "Q1" and "Sales KPIs", the items are ["Q1",
            // "Sales KPIs"]. With an empty query every dashboard is kept.
            if (query.isEmpty() || folderName.contains(query, true) || !matchingDashboards.isEmpty()) {
                // The key "section-" plus the folder id becomes the lazy list key, so two nodes
                // with the same folder id would share one key.
                DashboardPickerSection("section-${folder.id}", folderName, matchingDashboards)
            } else {
                null
            }
        }
    // The untitled section is added only when some root entry matched, and it always comes before
    // the folder sections.
    return buildList {
        if (!rootDashboards.isEmpty()) {
            // Its title is null, so DashboardSectionCard draws no title above these rows.
            add(DashboardPickerSection("section-untitled", null, rootDashboards))
        }
        // Sections left with no items are dropped. A folder whose name matches keeps all its
        // dashboards, so it still appears.
        addAll(folderSections.filter { !it.items.isEmpty() })
    }
}
