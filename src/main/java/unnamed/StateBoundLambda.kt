/*
 * Composable body that takes a Composer and change flags and renders one value of a selection. It
 * reads the pending state, the current state and the current segment from stateHolder. From these
 * it derives an entering selection state and a SelectionChange through onSelect, and it updates
 * two observable flags. It then passes all of this, with a remembered content lambda, to
 * SelectionContainer. Each rememberedValue call reads the next remembered slot by position, so the
 * sequence of remember steps must stay the same on every pass.
 */
package unnamed

import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.internal.Lambda

public class StateBoundLambda(
    public val `value`: Any?,
    public val stateHolder: DerivedDescriptor,
    public val item: SelectionItem?,
    public val onSelect: Function1<Any?, Any?>,
    public val owner: SelectionOwner,
    public val callback: ContentCallback?,
    public val theme: ContentTheme
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
  public override fun invoke(p1: Composer, p2: Int): Unit {
    val composer = p1 as ComposerImpl
    // When shouldRun declines, the whole group is skipped and the previous output is kept.
    if (composer.shouldRun(p2 and 1, p2 and 3 != 2)) {
      val self = stateHolder
      val pendingState = self.pendingState
      val currentState = self.currentState
      val pendingChanged = composer.changed(`value` == pendingState.value)
      var rememberedSelection = composer.rememberedValue()
      val empty = Composer.Empty
      if (pendingChanged || rememberedSelection === empty) {
        // There are three cases. If the value is the pending one and an item was given, that item
        // is used. If the value is neither end of the segment, a new SelectionItem runs from the
        // segment's initial value to this value. Otherwise the owner itself is passed.
        if (`value` == pendingState.value && item != null) {
          rememberedSelection = onSelect(item) as SelectionState
        } else if (`value` != self.segment().initial() && `value` != self.segment().target()) {
          rememberedSelection = onSelect(SelectionItem(owner, self.segment().initial(), `value`)) as SelectionState
        } else {
          rememberedSelection = onSelect(owner) as SelectionState
        }
        composer.updateRememberedValue(rememberedSelection)
      }
      val realPendingSelection = rememberedSelection as SelectionState
      var isSelected: Boolean = self.segment().target() == `value`
      var isSelectionIntent: Boolean = `value` == pendingState.value
      val flagsChanged = composer.changed(isSelected) or composer.changed(isSelectionIntent)
      var rememberedChange = composer.rememberedValue()
      if (flagsChanged || rememberedChange === empty) {
        // There is no change when this value is already the segment target, or when it is pending
        // and an item was given. Otherwise the SelectionItem runs from this value back to the
        // initial value, the reverse of the entering case.
        rememberedChange = if (self.segment().target() != `value` &&
            (`value` != pendingState.value || item == null)) {
          if (`value` != self.segment().initial() && `value` != self.segment().target()) {
            (onSelect(SelectionItem(owner, `value`, self.segment().initial())) as SelectionState).change
          } else {
            (onSelect(owner) as SelectionState).change
          }
        } else {
          SelectionChange.NoChange
        }
        composer.updateRememberedValue(rememberedChange)
      }
      val change = rememberedChange as SelectionChange
      var rememberedFlags = composer.rememberedValue()
      // The flags object is created once, and its two values are then reset on every pass below.
      if (rememberedFlags === empty) {
        rememberedFlags = SelectionFlags(`value` == currentState.value)
        composer.updateRememberedValue(rememberedFlags)
      }
      val selectionFlags = rememberedFlags as SelectionFlags
      val enter = realPendingSelection.enter
      val baseModifier = ItemModifier(realPendingSelection.sizing.current(), `value`)
      selectionFlags.isCurrent.value = `value` == currentState.value
      // True only when the value is pending but is neither the current value nor the source's
      // target; for example, pending B, current A and source target A make item B pending.
      selectionFlags.isPending.value = !(`value` != pendingState.value ||
          `value` == currentState.value || `value` == self.source.targetValue())
      val modifier = baseModifier.combinedWith(selectionFlags)
      val valueChanged = composer.changedValue(`value`)
      var onValue = composer.rememberedValue()
      // The function is rebuilt only when the value changes; otherwise the same instance is passed
      // down from one pass to the next.
      if (valueChanged || onValue === empty) {
        onValue = ValueFunction(`value`, 0)
        composer.updateRememberedValue(onValue)
      }
      val changeChanged = composer.changedObject(change)
      var onChange = composer.rememberedValue()
      if (changeChanged || onChange === empty) {
        onChange = ChangeFunction(change, 0)
        composer.updateRememberedValue(onChange)
      }
      SelectionContainer(self, onValue as Function1<*, *>, modifier, enter, change,
          onChange as Function2<*, *, *>,
          rememberContentLambda(1831990167, ContentFunction(`value`, callback, owner, theme), composer),
          composer, 100663296)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
