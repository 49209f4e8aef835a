/*
 * Change operation whose execute reads its first object argument as a LeafSourceInfo anchor, finds
 * that anchor's index in the slot table and applies the table there.
 */
package unnamed;

public final class FirstArgWriter extends ChangeOperation {
   public static final FirstArgWriter DEFAULT = new FirstArgWriter(0, 1, 1);

   @Override
   public void execute(ValueHolder2 args, NodeApplier applier, SlotTable slots, LifecycleRecorder recorder, OperationErrorInfo errorInfo) {
      LeafSourceInfo anchor = (LeafSourceInfo) args.getArg(0);
      slots.applyAt(slots.indexOf(anchor));
   }

   public FirstArgWriter(int ints, int objects, int extra) {
      super(ints, objects, extra);
   }
}
