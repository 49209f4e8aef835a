/*
 * Composable that places a cell body and its accessory in two fresh constraint refs of a
 * ConstraintLayout scope. It saves the scope's helper hash, resets the scope, builds one modifier
 * per ref, composes both children, then calls onDismiss if the hash changed during composition.
 */
package unnamed

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ContentLambda9(
    private val scope: ConstraintLayoutScope,
    private val onDismiss: () -> Unit,
    private val item: BaseCell,
    private val elevation: Float,
    private val shape: CellStyle2,
    private val colors: TextAlignment,
    private val enabled: Boolean,
    private val content: @Composable() (() -> Unit),
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke(){
        val previousHash = scope.helpersHash
        scope.reset()
        val innerScope = scope.createRefs().owner as ConstraintLayoutScope
        val firstRef = innerScope.createRef()
        val secondRef = innerScope.createRef()
        // Remembered per item and elevation, so a new block is made only when either changes.
        val firstBlock = remember(item, elevation) { ItemConstrainBlock(item, elevation) }
        val firstModifier =
            innerScope.constrain(Modifier, firstRef, firstBlock)
        // Cells of this kind always use the flag; others read it from the composition.
        val flag = if (item is StaticCell) true else LocalCellFlag.current
        CellBody(firstModifier, item, shape, colors, flag)
        val secondBlock = remember { ConstrainBlocks.second }
        val secondModifier = innerScope.constrain(Modifier, secondRef, secondBlock)
            .withFactor(LocalScaleFactor.current.toFloat())
        // The accessory is enabled only if both the item and the enabled argument allow it.
        val isEnabled = item.isEnabled() && enabled
        // Null unless the item's data is a TableColumnHeader.
        val header =
            item.data() as? TableColumnHeader

        CellAccessory(
            secondModifier,
            isEnabled,
            header,
            content,
            onClick
        )
        if (scope.helpersHash != previousHash) {
            onDismiss()
        }
    }
}
