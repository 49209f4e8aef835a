/*
 * Linked waiter node; SENTINEL holds no thread, while the no-argument constructor stores the
 * calling thread.
 */
package unnamed;

public final class WaitNode {
    public static final WaitNode SENTINEL = new WaitNode(0);
    public volatile Thread thread;
    public volatile WaitNode next;

    public WaitNode(int i) {
    }

    public WaitNode() {
        FutureState.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }
}
