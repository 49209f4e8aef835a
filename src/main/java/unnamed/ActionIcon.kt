package unnamed

import androidx.compose.ui.graphics.Color
import kotlin.jvm.functions.Function1

/**
 * tag has no default and must be given; buttonSize defaults to a 32 by 32 size packed in one Long.
 */
data class ActionIcon(
    val icon: Int,
    val description: String = "",
    val buttonSize: Long = ComposableHelper.sizeOf(32.0f, 32.0f),
    override val color: Color? = null,
    val isPopOverIcon: Boolean = false,
    val tag: String,
    override val onClick: Function1<*, Unit> = DispatchFunction1(19),
    override val isDisabled: Boolean = false,
    override val isLoading: Boolean = false
) : AnimationSpec3() {
    /**
     * buttonSize is a packed Long, so it is formatted rather than printed raw.
     */
    override fun toString(): String =
        "Icon(icon=$icon, description=$description, buttonSize=${SizeFormat.format(buttonSize)}, color=$color, " +
            "isPopOverIcon=$isPopOverIcon, tag=$tag, onClick=$onClick, isDisabled=$isDisabled, isLoading=$isLoading)"
}
