/*
 * Change operation that declares no int or object arguments; when rendered, it only skips the
 * current group at the slot cursor. DEFAULT is a shared instance.
 */
package unnamed;

public final class SkipRenderer extends ChangeOperation {
  public static final SkipRenderer DEFAULT = new SkipRenderer(0,0, 3);

  public SkipRenderer(int intCount, int objectCount, int mode) {
    super(intCount, objectCount, mode);
  }

  @Override
  public final void render(ValueHolder2 wrapper, NodeApplier composer, SlotCursor slots, RememberSink trace, OperationArguments expand) {
    slots.skipGroup();
  }
}
