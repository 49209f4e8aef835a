/*
 * A named insets value kept in Compose state, so reads are tracked and readers see the change when
 * setRect replaces the rectangle. Each side getter ignores density and layout direction and
 * returns the stored number as is.
 */
package unnamed
import androidx.compose.ui.unit.LayoutDirection

class InsetsHolder(it: InsetsValues, @JvmField val name: String) : IntrinsicsSizeSource {
    @JvmField
    val bounds: androidx.compose.runtime.MutableState<InsetsValues> = StateFactory2.createState(it)

    override fun getTop(density: DensityScale): Int {
        return this.getRect().top
    }

    override fun getRight(density: DensityScale, layoutDirection: LayoutDirection): Int {
        return this.getRect().right
    }

    override fun getBottom(density: DensityScale): Int {
        return this.getRect().bottom
    }

    override fun getLeft(density: DensityScale, layoutDirection: LayoutDirection): Int {
        return this.getRect().left
    }

    fun getRect(): InsetsValues {
        return this.bounds.value
    }

    fun setRect(rect: InsetsValues) {
        this.bounds.value = rect
    }

    override fun equals(other: Any?): Boolean {
        // Equality compares only the current rectangles, not the names, so its result can change
        // after setRect.
        return if (other === this) true else if (other !is InsetsHolder) false else this.getRect() == (other as InsetsHolder).getRect()
    }

    override fun hashCode(): Int {
        return this.name.hashCode()
    }

    override fun toString(): String {
        val left = this.getRect().left
        val top = this.getRect().top
        val right = this.getRect().right
        val bottom = this.getRect().bottom
        // For example, name status with left 0, top 24, right 0, bottom 48 prints status(left=0,
        // top=24, right=0, bottom=48).
        return "${this.name}(left=$left, top=$top, right=$right, bottom=$bottom)"
    }
}
