/*
 * WindowInfo backed by Compose snapshot state. Focus starts false. The container size state is
 * created on the first size read, from the provider or LongPair.ZERO, and the provider is then
 * dropped. Both size getters read that same state: the dp getter returns second and the other
 * returns first. Keyboard modifiers come from the shared KeyboardStateProvider state, not from
 * this instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class WindowInfoState implements WindowInfo {
  public final MutableState windowFocusState;
  /**
   * Read once, when the size state is first built. It is cleared afterwards, so setting it later
   * has no effect.
   */
  public Function0<LongPair> containerSizeProvider;
  public MutableState containerSizeState;

  public WindowInfoState() {
    // Structural equality means writing an equal value does not notify readers.
    this.windowFocusState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
  }

  @Override
  public long getContainerDpSize_MYxV2XQ() {
    // Whichever size getter runs first builds the state, and both getters then share it. A missing
    // provider or a null result falls back to LongPair.ZERO.
    if (this.containerSizeState == null) {
      Function0 provider = this.containerSizeProvider;
      LongPair size = null;
      if (provider != null) {
        size = (LongPair) provider.invoke();
      }
      if (size == null) {
        size = LongPair.ZERO;
      }
      this.containerSizeState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(size, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
      this.containerSizeProvider = null;
    }

    MutableState state = this.containerSizeState;
    state.getClass();
    // Returns the second half of the stored pair. For ZERO this is the zero packed long.
    return ((LongPair) state.getValue()).second;
  }

  @Override
  public long getContainerSize_YbymL2g() {
    // Same lazy build as the dp getter, so calling either getter first gives the same state.
    if (this.containerSizeState == null) {
      Function0 provider = this.containerSizeProvider;
      LongPair size = null;
      if (provider != null) {
        size = (LongPair) provider.invoke();
      }
      if (size == null) {
        size = LongPair.ZERO;
      }
      this.containerSizeState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(size, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
      this.containerSizeProvider = null;
    }

    MutableState state = this.containerSizeState;
    state.getClass();
    // Returns the first half of the stored pair.
    return ((LongPair) state.getValue()).first;
  }

  @Override
  public int getKeyboardModifiers_k7X9c1A() {
    // Reads the process-shared modifier state, so every instance reports the same modifiers.
    return ((PointerKeyboardModifiers) KeyboardStateProvider.modifiersState.getValue()).packedValue;
  }

  @Override
  public boolean isWindowFocused() {
    // Stays false unless some caller writes windowFocusState.
    return ((Boolean)this.windowFocusState.getValue()).booleanValue();
  }
}
