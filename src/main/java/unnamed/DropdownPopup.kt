/*
 * Shows a popup only while expanded is true. It resolves the defaulted modifier, shape, elevation,
 * options and colours, and builds a positioner from placement and an 8dp offset. It then hands
 * PopupHost.show a content lambda that wraps elevation, modifier, shape, colours and content. The
 * dirty bits record, per parameter, whether the composer saw a change; when none is seen and
 * skipping is allowed, the previous output is kept. Both exits register a restart scope, when one
 * exists, that calls the function again with the resolved values.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

// Moved unchanged out of IamHelper's companion (uncalled): the lowered dropdown popup;
// it names compose's Popup lowering (PopupHost, PopupContentLambda) and ColorScheme2, stated nowhere.

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as RecomposingComposer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.Modifier

fun IamHelper.Companion.dropdownPopup(
    expanded: Boolean,
    onDismiss: () -> Unit,
    modifier: androidx.compose.ui.Modifier,
    placement: PopupPlacement?,
    options: PopupOptions,
    shape: Shape,
    elevation: Dp,
    colors: PopupColors,
    content: androidx.compose.runtime.internal.ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val impl = composer as RecomposingComposer
    impl.startRestartGroup(255077773)
    // expanded's bits come from the caller unless its slot is empty; in that case 4 marks a change
    // and 2 marks none.
    var dirty = if ((changed and 6) == 0) {
        (if (impl.changed(expanded)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onDismiss)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var resolvedModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
    }
    var dirty2 = (if ((changed and 0xc00) == 0) {
        // placement is compared by its ordinal, with null counted as -1.
        dirty or (if (impl.changed(placement?.ordinal ?: -1)) 2048 else 1024)
    } else {
        dirty
    }) or 0x6000
    var resolvedShape = shape
    if ((0x30000 and changed) == 0) {
        // A defaulted shape is not compared and always marks 65536, meaning unchanged.
        val shapeBits = if ((defaults and 0x20) == 0 && impl.changed(shape)) 131072 else 65536
        dirty2 = dirty2 or shapeBits
    }
    val elevationDefault = defaults and 0x40
    var resolvedElevation = elevation
    if (elevationDefault != 0) {
        dirty2 = dirty2 or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty2 = dirty2 or (if (impl.changed(elevation)) 1048576 else 524288)
    }
    // When the caller gives no bits for colours, their slot is marked 0x400000 without any
    // comparison.
    if ((0xc00000 and changed) == 0) {
        dirty2 = dirty2 or 0x400000
    }
    if ((0x6000000 and changed) == 0) {
        dirty2 = dirty2 or (if (impl.changedInstance(content)) 67108864 else 33554432)
    }
    val resolvedOptions: PopupOptions
    val resolvedColors: PopupColors
    if (impl.shouldExecute((0x2492493 and dirty2) != 38347922, dirty2 and 1)) {
        impl.startDefaults()
        val dirty3: Int
        // A restart with valid defaults keeps the values passed in and clears the colour slot,
        // plus the shape slot when shape is defaulted.
        if ((changed and 1) != 0 && !impl.defaultsInvalid) {
            impl.skipToGroupEnd()
            dirty3 = (if ((defaults and 0x20) != 0) dirty2 and 0x70000.inv() else dirty2) and
                    0xfe3fffff.toInt()
            resolvedColors = colors
            resolvedOptions = options
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = EmptyModifier.instance
            }
            // On this path options always become PopupOptions(8, true) and colours always take the
            // theme's surface, whatever was passed.
            resolvedOptions = PopupOptions(8, true)
            if ((defaults and 0x20) != 0) {
                resolvedShape = RoundedShapes.of(8f)
                dirty2 = dirty2 and 0x70000.inv()
            }
            resolvedElevation = if (elevationDefault != 0) PopupElevation else resolvedElevation
            val surface = (impl.consume(ThemeLocals.colorScheme) as ColorScheme2).surface
            resolvedColors = PopupColors(surface)
            dirty3 = dirty2 and 0xfe3fffff.toInt()
        }
        impl.endDefaults()
        // When collapsed, nothing is shown: the group ends early with the same restart, so a later
        // expand recomposes here.
        if (!expanded) {
            val collapsedScope = impl.endRestartGroup()
            if (collapsedScope != null) {
                collapsedScope.updateScope { c, _ ->
                    dropdownPopup(
                        expanded, onDismiss, resolvedModifier, placement, resolvedOptions, resolvedShape,
                        resolvedElevation, resolvedColors, content, c, changed or 1, defaults
                    )
                }
            }
            return
        }
        // This is 8dp in pixels at the current density, for example 16 at density 2.
        val offsetPx = with(impl.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density) { 8.dp.roundToPx() }
        val placementChanged = (dirty3 and 0x1c00) == 2048
        val positionerChanged = impl.changed(offsetPx) or placementChanged
        // The positioner is kept until the pixel offset or the placement changes, the latter shown
        // by the placement slot reading 2048.
        var positioner = impl.rememberedValue()
        if (positionerChanged || positioner === androidx.compose.runtime.Composer.Empty) {
            positioner = PopupPositioner(placement, offsetPx)
            impl.updateRememberedValue(positioner)
        }
        // The flags keep onDismiss's bits in place and move options' bits from 0xe000 down to
        // 0x380.
        PopupHost.show(
            positioner as PopupPositioner, onDismiss, resolvedOptions,
            ComposableLambdas.remember(
                563045935,
                PopupContentLambda(resolvedElevation, resolvedModifier, resolvedShape, resolvedColors, content),
                impl
            ),
            impl, ((dirty3 shr 6) and 0x380) or ((dirty3 and 0x70) or 0xc00), 0
        )
    } else {
        impl.skipToGroupEnd()
        resolvedColors = colors
        resolvedOptions = options
    }
    val scope = impl.endRestartGroup() ?: return
    scope.updateScope { c, _ ->
        dropdownPopup(
            expanded, onDismiss, resolvedModifier, placement, resolvedOptions, resolvedShape,
            resolvedElevation, resolvedColors, content, c, changed or 1, defaults
        )
    }
}
