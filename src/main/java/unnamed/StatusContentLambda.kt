/*
 * Composer lambda that fills a status slot. While state reports visible, it shows a progress
 * indicator sized 19. Otherwise it draws a TextTabItem's image or an ActionIcon's caption content,
 * each described as "This is " followed by the label. Both drawn branches pass newCornerRadius to
 * a RefUpdater inside onSizeChanged, with 3 or 4 as its second argument.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Ref

class StatusContentLambda(
    private val state: AnimationSpec3,
    private val buttonHeight: Float,
    private val originalCornerRadius: Long,
    private val newCornerRadius: Ref.LongRef
) : Function2<Composer, Int, Unit> {
    override fun invoke(p: Composer, intValue: Int) {
        val composer = p as g63
        // Draws the content unless the composer is allowed to skip it
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
            // Visibility wins over type, so a TextTabItem or ActionIcon whose isVisible is true
            // still gets the spinner.
            val border = state.isVisible()
            val companion = NoOpModifier.EMPTY
            if (border) {
                // Each branch opens a replace group with its own key, so Compose treats the
                // branches as separate content when state switches between them.
                composer.startReplaceGroup(2024324020)
                ProgressIndicator(
                    ModifierExtensions.size(companion, 19.0F),
                    0, 2.5F, 0, 0, 0.0F, composer, 390, 58
                )
                composer.endReplaceGroup()
            } else {
                if (state is TextTabItem) {
                    composer.startReplaceGroup(2024545949)
                    val textTabItem = state as TextTabItem
                    ElementMapper.image(
                        ElementMapper.loadPainter(textTabItem.iconRes, composer, 0),
                        "This is " + textTabItem.label,
                        FadeModifiers.onSizeChanged(
                            EmptySerializers.applyAttribute(
                                companion,
                                textTabItem.attribute
                            ), RefUpdater(newCornerRadius, 3)
                        ),
                        null, null, buttonHeight, null, composer, 8, 88
                    )
                    composer.endReplaceGroup()
                } else {
                    if (state is ActionIcon) {
                        composer.startReplaceGroup(2025004160)
                        val actionIcon = state as ActionIcon
                        TextLabelKt.captionContent(
                            ElementMapper.loadPainter(actionIcon.iconRes, composer, 0),
                            "This is " + actionIcon.label,
                            FadeModifiers.onSizeChanged(
                                EmptySerializers.applyAttribute(
                                    companion,
                                    actionIcon.attribute
                                ), RefUpdater(newCornerRadius, 4)
                            ),
                            originalCornerRadius, composer, 8, 0
                        )
                    } else {
                        // The fallback opens an empty group so that the shared endReplaceGroup
                        // below closes exactly one group in both the ActionIcon path and the
                        // fallback path.
                        composer.startReplaceGroup(2019419262)
                    }
                    composer.endReplaceGroup()
                }
            }
        } else {
            // Skipping still has to move the composer past the content this group recorded
            // earlier.
            composer.skipToGroupEnd()
        }
    }
}
