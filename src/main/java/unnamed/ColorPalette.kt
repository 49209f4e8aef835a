/*
 * Holds one theme's colours as Compose Color values, each built once at construction from a packed
 * 64-bit long that ColorPalettes passes by position. A slot's meaning therefore comes from its
 * parameter position: moving a parameter shifts every colour after it. Moving a property in the
 * body changes only the order of initialisation, which is harmless because each property reads
 * only its own parameter. The class is neither a data class nor overrides equals, so two palettes
 * with equal colours compare equal only when they are the same instance.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The app's colour palette: [ColorPalettes.DARK_COLORS] and [ColorPalettes.LIGHT_COLORS], read by the
 * screens through [ColorPalettes.LOCAL_COLORS] (LocalZDColors, LocalColors, LocalAppColors ...).
 *
 * The constructor takes the 76 colours in the order ColorPalettes passes them, each as the packed
 * value of a compose [Color] (what `ColorKt.Color(long)` returns in Java). Each slot is named after
 * the name the screens read it by; slots no screen reads are named after their place in the palette
 * (text ramp, fills, overlays). The getters keep their plain names so that Java can read them
 * (`palette.getDivider()` gives the packed colour as a long).
 */
class ColorPalette(
    textPrimary: Long,
    background: Long,
    muted: Long,
    onPrimary: Long,
    screenBackground: Long,
    surface: Long,
    panelBackground: Long,
    cardBackground: Long,
    onBackground: Long,
    iconColor: Long,
    contentDisabled: Long,
    textSecondary: Long,
    placeholderColor: Long,
    textQuaternary: Long,
    topBar: Long,
    accent: Long,
    warning: Long,
    chipBackground: Long,
    searchContainer: Long,
    capsuleBackground: Long,
    skeletonColor: Long,
    iconSecondary: Long,
    border: Long,
    cardBorder: Long,
    borderSubtle: Long,
    surfaceVariant: Long,
    bgWhisper: Long,
    secondaryContainer: Long,
    cardBackgroundSecondary: Long,
    divider: Long,
    error: Long,
    onError: Long,
    role: Long,
    indicator: Long,
    maskColor: Long,
    shadow: Long,
    overlay: Long,
    scrim: Long,
    gradientEnd: Long,
    skeletonHighlightColor: Long,
    lightDividerColor: Long,
    thickDividerColor: Long,
    outline: Long,
    loaderTrack: Long,
    borderColor: Long,
    footerBackground: Long,
    chipContainerColor: Long,
    trackColor: Long,
    contentOnDark: Long,
    tooltipBackground: Long,
    chipText: Long,
    avatarBackground: Long,
    capsuleBorder: Long,
    breadcrumbBackground: Long,
    tileBackground: Long,
    iconBackground: Long,
    currentBreadcrumbBackground: Long,
    actionText: Long,
    separatorTint: Long,
    currentBreadcrumbBorder: Long,
    breadcrumbText: Long,
    actionGroupBackground: Long,
    actionsContainerColor: Long,
    elevatedSurface: Long,
    onSecondaryContainer: Long,
    chipContentColor: Long,
    badgeBackground: Long,
    hoverOverlay: Long,
    inputBackground: Long,
    pressedOverlay: Long,
    sectionTitle: Long,
    iconPrimary: Long,
    inverseOverlay: Long,
    inverseContent: Long,
    success: Long,
    failure: Long,
) {
    // Kotlin gives a getter that returns an inline value class such as Color a mangled JVM name
    // (the plain name plus a hash suffix), which Java cannot call by its plain name. JvmName
    // restores getTextPrimary, and Java sees the return type as the underlying long.
    @get:JvmName("getTextPrimary")
    val textPrimary: Color = Color(textPrimary.toULong())
    // toULong keeps the same 64 bits, and Color(ULong) is the value-class constructor that stores
    // them unchanged as the packed value. Passing the Long straight to Color would pick the
    // Color(Long) factory instead, which reads only the low 32 bits as 0xAARRGGBB and packs them
    // again, giving a different colour.
    @get:JvmName("getBackground")
    val background: Color = Color(background.toULong())
    // On the right of each initializer the name is the constructor parameter, which shadows the
    // property of the same name there. Renaming the parameter means renaming it here too, or the
    // initializer refers to the property it is still initialising and fails to compile.
    @get:JvmName("getMuted")
    val muted: Color = Color(muted.toULong())
    // The bits are not checked, and any long is accepted. An opaque sRGB colour packed by Compose
    // has its alpha in the top byte, so it arrives here as a negative Long; toULong keeps it bit
    // for bit.
    @get:JvmName("getOnPrimary")
    val onPrimary: Color = Color(onPrimary.toULong())
    @get:JvmName("getScreenBackground")
    val screenBackground: Color = Color(screenBackground.toULong())
    @get:JvmName("getSurface")
    val surface: Color = Color(surface.toULong())
    @get:JvmName("getPanelBackground")
    val panelBackground: Color = Color(panelBackground.toULong())
    @get:JvmName("getCardBackground")
    val cardBackground: Color = Color(cardBackground.toULong())
    @get:JvmName("getOnBackground")
    val onBackground: Color = Color(onBackground.toULong())
    @get:JvmName("getIconColor")
    val iconColor: Color = Color(iconColor.toULong())
    @get:JvmName("getContentDisabled")
    val contentDisabled: Color = Color(contentDisabled.toULong())
    @get:JvmName("getTextSecondary")
    val textSecondary: Color = Color(textSecondary.toULong())
    @get:JvmName("getPlaceholderColor")
    val placeholderColor: Color = Color(placeholderColor.toULong())
    @get:JvmName("getTextQuaternary")
    val textQuaternary: Color = Color(textQuaternary.toULong())
    @get:JvmName("getTopBar")
    val topBar: Color = Color(topBar.toULong())
    @get:JvmName("getAccent")
    val accent: Color = Color(accent.toULong())
    @get:JvmName("getWarning")
    val warning: Color = Color(warning.toULong())
    @get:JvmName("getChipBackground")
    val chipBackground: Color = Color(chipBackground.toULong())
    @get:JvmName("getSearchContainer")
    val searchContainer: Color = Color(searchContainer.toULong())
    @get:JvmName("getCapsuleBackground")
    val capsuleBackground: Color = Color(capsuleBackground.toULong())
    @get:JvmName("getSkeletonColor")
    val skeletonColor: Color = Color(skeletonColor.toULong())
    @get:JvmName("getIconSecondary")
    val iconSecondary: Color = Color(iconSecondary.toULong())
    @get:JvmName("getBorder")
    val border: Color = Color(border.toULong())
    @get:JvmName("getCardBorder")
    val cardBorder: Color = Color(cardBorder.toULong())
    @get:JvmName("getBorderSubtle")
    val borderSubtle: Color = Color(borderSubtle.toULong())
    @get:JvmName("getSurfaceVariant")
    val surfaceVariant: Color = Color(surfaceVariant.toULong())
    @get:JvmName("getBgWhisper")
    val bgWhisper: Color = Color(bgWhisper.toULong())
    @get:JvmName("getSecondaryContainer")
    val secondaryContainer: Color = Color(secondaryContainer.toULong())
    @get:JvmName("getCardBackgroundSecondary")
    val cardBackgroundSecondary: Color = Color(cardBackgroundSecondary.toULong())
    @get:JvmName("getDivider")
    val divider: Color = Color(divider.toULong())
    @get:JvmName("getError")
    val error: Color = Color(error.toULong())
    @get:JvmName("getOnError")
    val onError: Color = Color(onError.toULong())
    @get:JvmName("getRole")
    val role: Color = Color(role.toULong())
    @get:JvmName("getIndicator")
    val indicator: Color = Color(indicator.toULong())
    @get:JvmName("getMaskColor")
    val maskColor: Color = Color(maskColor.toULong())
    @get:JvmName("getShadow")
    val shadow: Color = Color(shadow.toULong())
    // Color is a value class, so each of these properties is stored as a plain JVM long field; the
    // palette holds no Color objects.
    @get:JvmName("getOverlay")
    val overlay: Color = Color(overlay.toULong())
    @get:JvmName("getScrim")
    val scrim: Color = Color(scrim.toULong())
    @get:JvmName("getGradientEnd")
    val gradientEnd: Color = Color(gradientEnd.toULong())
    @get:JvmName("getSkeletonHighlightColor")
    val skeletonHighlightColor: Color = Color(skeletonHighlightColor.toULong())
    @get:JvmName("getLightDividerColor")
    val lightDividerColor: Color = Color(lightDividerColor.toULong())
    @get:JvmName("getThickDividerColor")
    val thickDividerColor: Color = Color(thickDividerColor.toULong())
    @get:JvmName("getOutline")
    val outline: Color = Color(outline.toULong())
    @get:JvmName("getLoaderTrack")
    val loaderTrack: Color = Color(loaderTrack.toULong())
    @get:JvmName("getBorderColor")
    val borderColor: Color = Color(borderColor.toULong())
    @get:JvmName("getFooterBackground")
    val footerBackground: Color = Color(footerBackground.toULong())
    @get:JvmName("getChipContainerColor")
    val chipContainerColor: Color = Color(chipContainerColor.toULong())
    @get:JvmName("getTrackColor")
    val trackColor: Color = Color(trackColor.toULong())
    @get:JvmName("getContentOnDark")
    val contentOnDark: Color = Color(contentOnDark.toULong())
    // The conversion round-trips: for any Color c, Color(c.value.toLong().toULong()) equals c, so
    // a colour read from Java as a long can be turned back into the same Color this way.
    @get:JvmName("getTooltipBackground")
    val tooltipBackground: Color = Color(tooltipBackground.toULong())
    @get:JvmName("getChipText")
    val chipText: Color = Color(chipText.toULong())
    @get:JvmName("getAvatarBackground")
    val avatarBackground: Color = Color(avatarBackground.toULong())
    @get:JvmName("getCapsuleBorder")
    val capsuleBorder: Color = Color(capsuleBorder.toULong())
    @get:JvmName("getBreadcrumbBackground")
    val breadcrumbBackground: Color = Color(breadcrumbBackground.toULong())
    @get:JvmName("getTileBackground")
    val tileBackground: Color = Color(tileBackground.toULong())
    @get:JvmName("getIconBackground")
    val iconBackground: Color = Color(iconBackground.toULong())
    @get:JvmName("getCurrentBreadcrumbBackground")
    val currentBreadcrumbBackground: Color = Color(currentBreadcrumbBackground.toULong())
    @get:JvmName("getActionText")
    val actionText: Color = Color(actionText.toULong())
    @get:JvmName("getSeparatorTint")
    val separatorTint: Color = Color(separatorTint.toULong())
    @get:JvmName("getCurrentBreadcrumbBorder")
    val currentBreadcrumbBorder: Color = Color(currentBreadcrumbBorder.toULong())
    // Two slots built from the same long give equal Colors, because value-class equality compares
    // the packed value, even though the palettes holding them compare by identity.
    @get:JvmName("getBreadcrumbText")
    val breadcrumbText: Color = Color(breadcrumbText.toULong())
    @get:JvmName("getActionGroupBackground")
    val actionGroupBackground: Color = Color(actionGroupBackground.toULong())
    @get:JvmName("getActionsContainerColor")
    val actionsContainerColor: Color = Color(actionsContainerColor.toULong())
    @get:JvmName("getElevatedSurface")
    val elevatedSurface: Color = Color(elevatedSurface.toULong())
    @get:JvmName("getOnSecondaryContainer")
    val onSecondaryContainer: Color = Color(onSecondaryContainer.toULong())
    @get:JvmName("getChipContentColor")
    val chipContentColor: Color = Color(chipContentColor.toULong())
    @get:JvmName("getBadgeBackground")
    val badgeBackground: Color = Color(badgeBackground.toULong())
    @get:JvmName("getHoverOverlay")
    val hoverOverlay: Color = Color(hoverOverlay.toULong())
    @get:JvmName("getInputBackground")
    val inputBackground: Color = Color(inputBackground.toULong())
    @get:JvmName("getPressedOverlay")
    val pressedOverlay: Color = Color(pressedOverlay.toULong())
    @get:JvmName("getSectionTitle")
    val sectionTitle: Color = Color(sectionTitle.toULong())
    @get:JvmName("getIconPrimary")
    val iconPrimary: Color = Color(iconPrimary.toULong())
    @get:JvmName("getInverseOverlay")
    val inverseOverlay: Color = Color(inverseOverlay.toULong())
    @get:JvmName("getInverseContent")
    val inverseContent: Color = Color(inverseContent.toULong())
    @get:JvmName("getSuccess")
    val success: Color = Color(success.toULong())
    // To add a slot, append a parameter at the position ColorPalettes fills and a property in this
    // same pattern. Keep its JvmName, or Java sees only the mangled getter.
    @get:JvmName("getFailure")
    val failure: Color = Color(failure.toULong())
}
