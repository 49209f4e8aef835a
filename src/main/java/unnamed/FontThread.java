/*
 * Thread named "fonts-androidx" that sets its own priority to 10 once started, then runs the given
 * runnable.
 */
package unnamed;

public final class FontThread extends Thread {

    public final int priority;

    public FontThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = 10;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
