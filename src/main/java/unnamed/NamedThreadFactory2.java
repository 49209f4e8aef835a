/*
 * Creates TaskThread instances whose names join a fixed prefix, this factory's name and a running
 * counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
   public final String name;
   public final boolean daemon;
   public int count;

   public NamedThreadFactory2(String name, boolean daemon) {
      this.name = name;
      this.daemon = daemon;
   }

   @Override
   public final synchronized Thread newThread(Runnable runnable) {
      TaskThread thread = new TaskThread(this, runnable, "glide-" + this.name + "-thread-" + this.count);
      ++this.count;
      return thread;
   }
}
